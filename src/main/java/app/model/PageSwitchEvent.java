package app.model;

/**
 * Posted after a cart was submitted: its host shows the orders page.
 */
public class PageSwitchEvent {
}
