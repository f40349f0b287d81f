package app.model;

/**
 * Posted when a cart changed: the goods list beside it reloads.
 */
public class CartRefreshEvent {
}
