package app.core;

/**
 * Sent when the user taps his own avatar on the message board.
 */
public class SelfAvatarClickEvent {
}
