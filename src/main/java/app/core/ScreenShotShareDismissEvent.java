package app.core;

/**
 * Sent when the AR screenshot share dialog is dismissed.
 */
public class ScreenShotShareDismissEvent {
}
