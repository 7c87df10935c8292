package core;

/**
 * The voice chat push stream started and is ready.
 */
public class PushReadyEvent {
}
