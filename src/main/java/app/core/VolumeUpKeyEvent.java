package app.core;

/**
 * Sent when an activity gets a volume-up key press.
 */
public class VolumeUpKeyEvent {
}
