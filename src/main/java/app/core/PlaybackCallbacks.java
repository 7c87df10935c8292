package app.core;

/**
 * Bundles both listener roles so one object can receive playback events and errors.
 */
public interface PlaybackCallbacks extends PlaybackListener, PlaybackErrorListener {
}
