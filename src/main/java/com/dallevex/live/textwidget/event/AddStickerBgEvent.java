package com.dallevex.live.textwidget.event;

/**
 * A cropped picture at path was saved as a new living background.
 */
public class AddStickerBgEvent {
    public final String path;

    public AddStickerBgEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
