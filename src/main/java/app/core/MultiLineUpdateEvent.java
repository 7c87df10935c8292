package app.core;

/**
 * Tells the debug overlay that the lines of the current live changed.
 */
public class MultiLineUpdateEvent {
}
