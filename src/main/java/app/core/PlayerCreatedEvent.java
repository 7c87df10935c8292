package app.core;

/**
 * Sent when the live player has been created.
 */
public class PlayerCreatedEvent {
}
