package app.core;

/**
 * Sent when the gift rank dialog is dismissed.
 */
public class GiftRankDismissEvent {
}
