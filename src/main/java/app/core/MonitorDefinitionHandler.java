/*
 * Reads an integer "definition" from a JSONObject parameter and posts a DefinitionEvent through
 * ArkUtils.send when the value is in the range 1 to 4. Anything else, including a parameter that
 * is not a JSONObject, is ignored.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.dallevex.monitor.callback.MonitorInterface;
import com.dallevex.monitor.handler.BaseHandler;

import org.json.JSONObject;

public class MonitorDefinitionHandler implements BaseHandler {

    @Override
    public void handle(Object params) {
        if (!(params instanceof JSONObject)) {
            return;
        }
        // The value stays at -1 when the key is missing or not an int, so the range check below
        // drops it.
        int definition = -1;
        try {
            definition = ((JSONObject) params).getInt("definition");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (1 <= definition && definition <= 4) {
            ArkUtils.send(new MonitorInterface.DefinitionEvent(definition));
        }
    }
}
