package app.core;

import com.dallevex.monitor.handler.BaseHandler;

import org.json.JSONObject;

/**
 * Telecom speed-up command: a JSON "enable" switches the mobile speed-up on or off; anything else
 * leaves it.
 */
public class TelecomSpeedupHandler implements BaseHandler {
    @Override
    public void a(Object message) {
        if (message instanceof JSONObject && ((JSONObject) message).has("enable")) {
            SpeedUpConfig.speedUpEnabled.set(((JSONObject) message).optBoolean("enable"));
        }
    }
}
