/*
 * Lets a subclass turn itself into a JSONObject by passing itself to JsonHelper.toJson.
 */
package app.core;

import org.json.JSONObject;

/**
 * 通过JsonBean可以将自身转为JSONObject对象
 */
public class JsonBean {

    public JSONObject toJsonObject() {
        return JsonHelper.toJson(this);
    }
}
