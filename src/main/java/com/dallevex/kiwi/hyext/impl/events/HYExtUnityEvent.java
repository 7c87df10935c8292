/*
 * Bridges Unity running-state changes from the app event bus to React Native. Once this object is
 * registered on the bus, each UnityStateChange posted is logged and forwarded to JS as a
 * "unityStateChange" event carrying a single isRunning boolean. register and unregister only
 * attach and detach this object from the bus.
 */
package com.dallevex.kiwi.hyext.impl.events;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ar.api.UnityStateChange;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.core.BaseReactEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class HYExtUnityEvent extends BaseReactEvent {

    public static final String EVENT_UNITY_STATE_CHANGE = "unityStateChange";
    private static final String TAG = "HYExtUnityEvent";

    public HYExtUnityEvent(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void register() {
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        ArkUtils.unregister(this);
    }

    /**
     * Runs on a background thread of the bus, so the map is built and dispatched off the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onUnityStateChange(UnityStateChange event) {
        KLog.info(TAG, "unityStateChange \uff1a " + event.isRunning);
        WritableMap map = Arguments.createMap();
        map.putBoolean("isRunning", event.isRunning);
        dispatchEvent(EVENT_UNITY_STATE_CHANGE, map);
    }
}
