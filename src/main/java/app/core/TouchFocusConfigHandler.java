/*
 * Reads an "enable" flag from a JSON config object into LiveProperties.enableTouchFocus and
 * ignores input that is not a JSONObject.
 */
package app.core;

import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.monitor.handler.BaseHandler;

import org.json.JSONObject;

public class TouchFocusConfigHandler implements BaseHandler {

    @Override
    public void a(Object object) {
        if (!(object instanceof JSONObject)) {
            return;
        }


        // A missing key, or a value getBoolean cannot read, throws and leaves this false.
        boolean isEnabled = false;
        try {
            isEnabled = ((JSONObject) object).getBoolean("enable");
        } catch (Exception e) {
            e.printStackTrace();
        }

        LiveProperties.enableTouchFocus.set(isEnabled);
    }
}
