package app.core;

import com.duowan.auk.asignal.BooleanProperty;
import com.dallevex.monitor.handler.BaseHandler;

import org.json.JSONObject;

/**
 * Anchor link module command: a JSON "enable" keeps whether the link module may start (nothing in
 * the tree reads it yet).
 */
public class AnchorLinkHandler implements BaseHandler {
    public static final BooleanProperty enableAnchorLink = new BooleanProperty(true, "enableAnchorLink");

    @Override
    public void a(Object message) {
        if (message instanceof JSONObject && ((JSONObject) message).has("enable")) {
            enableAnchorLink.set(((JSONObject) message).optBoolean("enable"));
        }
    }
}
