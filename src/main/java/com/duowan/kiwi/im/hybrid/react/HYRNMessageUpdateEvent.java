package com.duowan.kiwi.im.hybrid.react;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.pitaya.im.api.IImPitayaComponent;
import com.dallevex.pitaya.im.api.IImPitayaUIModule;

import app.core.ServiceCenter2;

/**
 * Tells JS when the unread IM messages change: the count and whether only a red dot shows.
 */
public class HYRNMessageUpdateEvent extends BaseReactEvent implements IImPitayaUIModule.IMRedDotCountListener {
    public static final String TAG = "HYRNMessageUpdateEvent";

    public static final String EVENT_NAME_MESSAGE_UPDATE = "kNotificationMessageUpdate";

    public HYRNMessageUpdateEvent(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void register() {
        ServiceCenter2.getService(IImPitayaComponent.class).getUI().addImRedDotListener(this);
    }

    @Override
    public void unregister() {
        ServiceCenter2.getService(IImPitayaComponent.class).getUI().removeImRedDotListener(this);
    }

    @Override
    public void redDotCount(boolean showDot, int count) {
        ReactLog.debug(TAG, "MessageUpdate");
        WritableMap map = Arguments.createMap();
        map.putInt("count", count);
        map.putBoolean("showDot", showDot);
        dispatchEvent(EVENT_NAME_MESSAGE_UPDATE, map);
    }
}
