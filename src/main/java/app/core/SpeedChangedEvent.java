package app.core;

/**
 * The barrage speed setting changed.
 */
public class SpeedChangedEvent {
}
