/*
 * Forwards each app orientation change to the web page as an event of type
 * "APP_ORIENTATION_CHANGE" with orientation "0" or "1". Delivery only happens between onStart and
 * onStop, which register and unregister with ArkUtils.
 */
package com.duowan.kiwi.hybrid.common.biz.webview;

import com.duowan.hybrid.webview.jssdk.base.BaseJsListener;

import java.util.HashMap;

import com.duowan.ark.ArkUtils;
import app.core.MapUtils;
import support.OrientationEvents;
import de.greenrobot.event.Subscribe;

public class KWJSSdkEventIdApp extends BaseJsListener
{

    private static final String KEY_EVENT_TYPE = "eventType";
    private static final String EVENT_APP_ORIENTATION_CHANGE = "APP_ORIENTATION_CHANGE";

    @Override
    public void onStart()
    {
        ArkUtils.register(this);
    }

    @Override
    public void onStop()
    {
        ArkUtils.unregister(this);
    }

    @Subscribe
    public void onAppOrientationChanged(OrientationEvents.Changed changed)
    {
        HashMap<String, Object> map = new HashMap<String, Object>();
        MapUtils.put(map, KEY_EVENT_TYPE, EVENT_APP_ORIENTATION_CHANGE);
        // Any nonzero orientation collapses to "1", so 2 is sent as "1". The boxed value is
        // unboxed here, so it must not be null.
        if (changed.orientation.intValue() != 0) {
            MapUtils.put(map, "orientation", Integer.toString(1));
        } else {
            MapUtils.put(map, "orientation", Integer.toString(0));
        }
        onChange(map);
    }
}
