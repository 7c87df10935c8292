/*
 * Turns UserInteractEvent bus events into "userInteract" React events for a single mini app. It
 * listens on the event bus between register() and unregister(). Each event is checked against
 * mMiniAppInfo. The payload is shaped as {type, extraData: {button}}.
 */
package com.dallevex.kiwi.hyext.impl.events;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.oak.miniapp.MiniAppInfo;

import de.greenrobot.event.Subscribe;

/**
 * 用户交互事件
 *
 */
public class HYEXTUserInteract extends BaseReactEvent {

    public static final String EVENT_NAME = "userInteract";

    @NonNull
    public final MiniAppInfo mMiniAppInfo;

    public HYEXTUserInteract(ReactApplicationContext reactContext, @NonNull MiniAppInfo miniAppInfo) {
        super(reactContext);
        this.mMiniAppInfo = miniAppInfo;
    }

    @Override
    public void register() {
        // Both the base class registration and the event bus registration run here, and unregister
        // undoes both in the same order.
        super.register();
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        super.unregister();
        ArkUtils.unregister(this);
    }

    @Subscribe
    public void onUserInteract(KiwiExtEvent.UserInteractEvent event) {
        // Events for other mini apps are ignored.
        if (event.isMatch(mMiniAppInfo)) {
            WritableMap map = Arguments.createMap();
            // mConfirm true maps to "confirm" and false to "cancel".
            String buttonType = event.mConfirm ? "confirm" : "cancel";
            map.putString("button", buttonType);
            WritableMap eventMap = Arguments.createMap();
            eventMap.putString("type", event.mType);
            eventMap.putMap("extraData", map);
            dispatchEvent(EVENT_NAME, eventMap);
        }
    }
}
