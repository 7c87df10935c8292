package app.core;

/**
 * Sent when a web dialog of an extension is destroyed.
 */
public class WebDialogDestroyedEvent {
}
