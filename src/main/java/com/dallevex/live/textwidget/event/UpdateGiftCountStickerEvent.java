package com.dallevex.live.textwidget.event;

import java.util.Map;

/**
 * Asks the sticker stream to load, update or remove the gift count sticker at filePath. params
 * carries the sticker fields; json carries a raw position update ("previewPos") instead.
 */
public class UpdateGiftCountStickerEvent {
    // The numeric values are a guess; callers only compare against these constants, except the
    // preview position update, which is sent as 3 (POSITION).
    public static final int LOAD = 0;
    public static final int UPDATE = 1;
    public static final int REMOVE = 2;
    public static final int POSITION = 3;

    public final int type;
    public final String filePath;
    public final Map<String, ?> params;
    public final String json;

    public UpdateGiftCountStickerEvent(int type, String filePath, Map<String, ?> params) {
        this.type = type;
        this.filePath = filePath;
        this.params = params;
        this.json = null;
    }

    public UpdateGiftCountStickerEvent(int type, String filePath, String json) {
        this.type = type;
        this.filePath = filePath;
        this.params = null;
        this.json = json;
    }
}
