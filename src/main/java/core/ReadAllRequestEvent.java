package core;

/**
 * Asks the music presenter for every downloaded song.
 */
public class ReadAllRequestEvent {
}
