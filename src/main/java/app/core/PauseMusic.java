package app.core;

/**
 * Asks the music player to pause the song it plays.
 */
public class PauseMusic {
}
