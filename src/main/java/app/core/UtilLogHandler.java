package app.core;

import com.duowan.auk.asignal.BooleanProperty;
import com.dallevex.monitor.handler.BaseHandler;

import org.json.JSONObject;

/**
 * Tool log command: a JSON "enable" keeps whether the tool logs are written (nothing in the tree
 * reads it yet).
 */
public class UtilLogHandler implements BaseHandler {
    public static final BooleanProperty enableUtilLog = new BooleanProperty(false, "enableUtilLog");

    @Override
    public void a(Object message) {
        if (message instanceof JSONObject && ((JSONObject) message).has("enable")) {
            enableUtilLog.set(((JSONObject) message).optBoolean("enable"));
        }
    }
}
