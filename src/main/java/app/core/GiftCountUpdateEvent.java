package app.core;

/**
 * The gift count sticker was added or its counts changed, so the shelf counts should be refreshed.
 */
public class GiftCountUpdateEvent {
}
