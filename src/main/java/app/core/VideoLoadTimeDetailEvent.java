package app.core;

import com.google.gson.JsonObject;

/**
 * Bus event sent by VideoLoadMonitor with the video load-time detail JSON, shown by VideoFrameInfo.
 * The JsonObject is kept as passed in, not copied.
 */
public class VideoLoadTimeDetailEvent {

    public JsonObject json;

    public VideoLoadTimeDetailEvent(JsonObject json) {
        this.json = json;
    }
}
