package app.core;

/**
 * Sent when the share message on the board is tapped, to open sharing of the live room.
 */
public class ShareClickEvent {
}
