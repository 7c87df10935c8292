package app.core;

import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.monitor.handler.BaseHandler;

import org.json.JSONObject;

/**
 * Encode type command: a JSON "enable" switches H.265 encoding on or off (the key is a guess, as the
 * other switch commands carry theirs).
 */
public class EncodeTypeHandler implements BaseHandler {
    @Override
    public void a(Object message) {
        if (message instanceof JSONObject && ((JSONObject) message).has("enable")) {
            LiveProperties.enableH265.set(((JSONObject) message).optBoolean("enable"));
        }
    }
}
