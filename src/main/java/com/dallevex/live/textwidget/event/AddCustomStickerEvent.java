package com.dallevex.live.textwidget.event;

/**
 * A cropped picture at path was saved as a new custom sticker.
 */
public class AddCustomStickerEvent {
    private final String path;

    public AddCustomStickerEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
