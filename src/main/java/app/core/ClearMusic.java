package app.core;

/**
 * Asks the music player to stop its song and drop the music it has queued in the audio stream.
 */
public class ClearMusic {
}
