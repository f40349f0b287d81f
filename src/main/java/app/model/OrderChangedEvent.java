package app.model;

/**
 * Posted after the purchase cart or an order changed: the goods list reloads its quantities.
 */
public class OrderChangedEvent {
}
