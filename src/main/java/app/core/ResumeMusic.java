package app.core;

/**
 * Asks the music player to go on with the paused song.
 */
public class ResumeMusic {
}
