/*
 * Sets the live push-switch property from the boolean field enable of a JSON object; any other
 * input is ignored.
 */
package app.core;

import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.monitor.handler.BaseHandler;

import org.json.JSONObject;

public class PushSwitchHandler implements BaseHandler {
    @Override
    public void a(Object ob) {
        if( !(ob instanceof JSONObject)) return;
        // A missing or non-boolean field leaves this false, which turns the switch off.
        boolean enable = false;
        try{
            JSONObject json = (JSONObject) ob;
            enable = json.getBoolean("enable");
        }catch (Exception e){
            e.printStackTrace();
        }
        LiveProperties.enablePushSwitch.set(enable);
    }
}
