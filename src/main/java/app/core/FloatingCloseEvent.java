package app.core;

/**
 * Sent when the floating window is closed.
 */
public class FloatingCloseEvent {
}
