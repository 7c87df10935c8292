package app.core;

/**
 * Asks StickerAddManager to open the add-sticker dialog once adding is allowed.
 */
public class StartAddDialogEvent {
}
