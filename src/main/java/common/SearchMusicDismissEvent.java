package common;

/**
 * The music search dialog was closed.
 */
public class SearchMusicDismissEvent {
}
