package util;

/**
 * Sent once both the atmosphere sound and effect data are loaded and corrected.
 */
public class AtmosphereDataReadyEvent {
}
