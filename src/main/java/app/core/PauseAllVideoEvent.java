package app.core;

/**
 * Sent when the server ends the live: every playing video on the page should pause.
 */
public class PauseAllVideoEvent {
}
