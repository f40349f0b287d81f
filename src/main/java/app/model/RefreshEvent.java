package app.model;

/**
 * Posted when counts or lists changed on the server: badge counts and lists reload.
 */
public class RefreshEvent {
}
