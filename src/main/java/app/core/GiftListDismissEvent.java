package app.core;

/**
 * Sent when the vote's gift list closes; the vote dialog shows itself again.
 */
public class GiftListDismissEvent {
}
