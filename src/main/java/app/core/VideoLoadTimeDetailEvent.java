package app.core;

import com.google.gson.JsonObject;

/**
 * Wraps a Gson JsonObject as passed in, not copied.
 */
public class VideoLoadTimeDetailEvent {

    public JsonObject json;

    public VideoLoadTimeDetailEvent(JsonObject json) {
        this.json = json;
    }
}
