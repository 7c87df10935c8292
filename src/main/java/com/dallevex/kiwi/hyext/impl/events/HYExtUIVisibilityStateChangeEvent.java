/*
 * Forwards UI visibility changes from the ArkUtils bus to the React Native side as
 * uiVisibilityStateChange, with the visibility flag and an orientation string. Events are not
 * filtered by React context, so each registered instance dispatches every change.
 */
package com.dallevex.kiwi.hyext.impl.events;

import com.duowan.ark.ArkUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class HYExtUIVisibilityStateChangeEvent extends BaseReactEvent {
    public static final String EVENT_NAME_UI_VISIBILITY_STATE_CHANGE = "uiVisibilityStateChange";

    public static final String TAG = "HYExtUIVisibilityStateChangeEvent";


    public HYExtUIVisibilityStateChangeEvent(ReactApplicationContext reactContext) {
        super(reactContext);
    }


    /**
     * Runs on a background thread, and the event is logged before the map is built.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onUIVisibilityStateChangeEvent(KiwiExtEvent.UIVisibilityStateChangeEvent event) {
        ReactLog.debug(TAG, "onUIVisibilityStateChangeEvent %s,%s", event.iFrom, event.bVisibility);
        WritableMap data = Arguments.createMap();
        data.putBoolean("visibility", event.bVisibility);
        // Only iFrom equal to 1 gives portrait; any other value, such as 2 or 0, gives landscape.
        data.putString("orientation", event.iFrom == 1 ? "portrait" :"landscape");
        dispatchEvent(EVENT_NAME_UI_VISIBILITY_STATE_CHANGE, data);
    }



    @Override
    public void register() {
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        ArkUtils.unregister(this);
    }
}
