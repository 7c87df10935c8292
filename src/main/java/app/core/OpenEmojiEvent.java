package app.core;

/**
 * Sent when the server opens an emoticon package to the user, so the emoji list is fetched again.
 */
public class OpenEmojiEvent {
}
