package app.core;

/**
 * Sent when a web page closes; its audio recording, if any, is cancelled.
 */
public class HyWebCloseEvent {
}
