package app.core;

/**
 * The living background sticker changed.
 */
public class StickerBgChangedEvent {
}
