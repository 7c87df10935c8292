package app.core;

/**
 * Asks the atmosphere player to stop the sound it plays.
 */
public class AtmosphereStopEvent {
}
