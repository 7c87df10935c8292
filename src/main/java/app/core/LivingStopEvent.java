package app.core;

/**
 * Sent when the voice chat living page stops (after its presenter handled onStop).
 */
public class LivingStopEvent {
}
