package app.core;

/**
 * Sent when the user chooses to keep playing over mobile data in the non-wifi alert.
 */
public class MobileNetContinueEvent {
}
