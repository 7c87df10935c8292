package app.core;

import com.google.gson.JsonObject;

/**
 * Wraps a Gson JsonObject as passed in, not copied.
 */
public class JsonHolder {

    public JsonObject json;

    public JsonHolder(JsonObject json) {
        this.json = json;
    }
}
