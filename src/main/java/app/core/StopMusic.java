package app.core;

/**
 * Asks the music player to stop the song it plays.
 */
public class StopMusic {
}
