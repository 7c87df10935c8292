/*
 * Lets the page make the native navigation bar translucent by sending a
 * NavigationBarTranslucentEvent on the bus.
 */
package com.duowan.live.webview.jsmodule;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;

import java.util.Map;

import app.core.MapUtils2;
import app.core.NavigationBarTranslucentEvent;

public class HYWebUI extends BaseJsModule {

    @JsApi(compatible = true)
    public void setNavigationBarTranslucent(Object param) {
        if (!(param instanceof Map)) {
            return;
        }
        Map map = (Map) param;
        Object translucent = MapUtils2.get(map, "translucent", null);
        boolean isTranslucent = false;

        try {
            // Only a Boolean true triggers the event. False, a missing key, or a non-Boolean such
            // as the string "true" leaves isTranslucent false, and nothing is sent.
            if (translucent instanceof Boolean) {
                isTranslucent = ((Boolean) translucent).booleanValue();
            }
        } catch (Exception e) {
            L.error(getName(), e);
        }

        if (isTranslucent) {
            ArkUtils.send(new NavigationBarTranslucentEvent());
        }
    }

    @Override
    public String getName() {
        return "HYUI";
    }
}
