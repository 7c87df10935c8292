package core;

/**
 * The music list panel was closed.
 */
public class MusicListDismissEvent {
}
