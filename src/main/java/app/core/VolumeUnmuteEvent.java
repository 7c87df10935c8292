package app.core;

/**
 * Sent by a muted player view that answers the volume-up key, asking for its sound to be turned on.
 */
public class VolumeUnmuteEvent {
}
