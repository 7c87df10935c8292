/*
 * register subscribes this object on the ArkUtils event bus and unregister removes it; between
 * those calls each SuperFansVisibleToUserEvent reaches onPanelVisible and becomes a JavaScript
 * emit.
 */
package com.duowan.kiwi.badge.hybrid.react;

import com.duowan.ark.ArkUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.core.BaseReactEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.SuperFansVisibleToUserEvent;

/**
 * Bridges SuperFansVisibleToUserEvent from the app event bus to the JavaScript event
 * "OnPanelVisible".
 */
public class HYOnSuperFansVisibleEvent extends BaseReactEvent {


    public static final String TAG = "HYOnSuperFansVisibleEvent";

    public static final String EVENT = "OnPanelVisible";

    public HYOnSuperFansVisibleEvent(ReactApplicationContext context) {
        super(context);
    }

    /**
     * Runs on the main thread per its subscription mode; the event's contents are ignored and
     * JavaScript gets an empty map, signalling only that the panel became visible.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPanelVisible(SuperFansVisibleToUserEvent lifeCycle){
        this.getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(EVENT, Arguments.createMap());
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
