package app.core;

/**
 * The Lelink SDK's older play listener; the cast sessions report through NewPlayListener.
 */
public interface PlayListener {
}
