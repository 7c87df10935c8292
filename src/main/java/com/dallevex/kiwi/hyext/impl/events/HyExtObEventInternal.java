/*
 * Passes two observer-business bus events to React Native without filtering. A match status change
 * becomes "matchStatusChange" with an int status, and a player view change becomes
 * "perspectiveChange" with pid and name strings. register and unregister only join and leave the
 * bus.
 */
package com.dallevex.kiwi.hyext.impl.events;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.biz.ob.api.ObBizEvent;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.core.BaseReactEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class HyExtObEventInternal extends BaseReactEvent {

    public static final String EVENT_NAME_matchStatusChange = "matchStatusChange";
    public static final String EVENT_NAME_perspectiveChange = "perspectiveChange";

    public HyExtObEventInternal(ReactApplicationContext reactContext) {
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

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onObMatchStatusChanged(ObBizEvent.OnMatchStatusChange event) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("status",event.status);
        dispatchEvent(EVENT_NAME_matchStatusChange,writableMap);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onPerspectiveChange(ObBizEvent.OnPlayerChange event) {
        if(event == null){
            return;
        }
        WritableMap writableMap = Arguments.createMap();
        // Without a player view the event is still sent, with pid "0" and an empty name, so JS
        // receives both fields either way.
        if(event.playerView == null){
            writableMap.putString("pid", "0");
            writableMap.putString("name", "");
        }else {
            // The numeric lPid is sent as a string, matching the "0" default above.
            writableMap.putString("pid", String.valueOf(event.playerView.lPid));
            writableMap.putString("name", event.playerView.sName);
        }

        dispatchEvent(EVENT_NAME_perspectiveChange,writableMap);
    }
}
