package app.core;

import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.monitor.handler.BaseHandler;

import org.json.JSONObject;

/**
 * Manual definition command: a JSON "definition" forces the live definition the next live starts
 * with (the key is a guess).
 */
public class DefinitionHandler implements BaseHandler {
    @Override
    public void a(Object message) {
        if (message instanceof JSONObject && ((JSONObject) message).has("definition")) {
            LiveProperties.forceSetLiveDefinition.set(((JSONObject) message).optInt("definition", -1));
        }
    }
}
