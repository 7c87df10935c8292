package com.dallevex.live.textwidget.event;

import java.util.HashMap;
import java.util.Map;

/**
 * An event reported by the sticker stream for the gift count sticker (click, drag, top edge), with
 * its parameters. Events carrying "previewPos" are a JSON position update.
 */
public class StickerEventCallback {
    // The string values are a guess; senders and StickerInputManager only use these constants.
    public static final String EVENT_CLICKED = "clicked";
    public static final String EVENT_DRAG_START = "dragStart";
    public static final String EVENT_DRAG_END = "dragEnd";
    public static final String EVENT_TO_TOP_EDGE = "toTopEdge";
    public static final String EVENT_LEAVE_TOP_EDGE = "leaveTopEdge";
    public static final String KEY_CENTER_X = "centerX";
    public static final String KEY_CENTER_Y = "centerY";

    private final String event;
    private final Map<String, String> params;

    public StickerEventCallback(String event, Map<String, String> params) {
        this.event = event == null ? "" : event;
        this.params = params == null ? new HashMap<String, String>() : params;
    }

    public String getEvent() {
        return event;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
