package app.core;

/**
 * Asks the music panel to open the local music dialog.
 */
public class OpenLocalMusicEvent {
}
