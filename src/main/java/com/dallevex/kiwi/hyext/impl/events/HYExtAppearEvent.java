/*
 * Turns HyExtEvent bus events into appear, disappear and "activated" React events for a single
 * mini app. Hide and show events are checked with isMatch against mMiniAppInfo. Activation events
 * are instead matched by name against the mini app's uuid and ext type. Each forwarded event
 * carries a map, and that map is empty when there is no data.
 */
package com.dallevex.kiwi.hyext.impl.events;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import app.core.ReactConvertHelper2;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import de.greenrobot.event.Subscribe;

/**
 * ext出现事件
 *
 */
public class HYExtAppearEvent extends BaseReactEvent {

    public static final String EVENT_NAME_ON_ACTIVATED = "activated";

    public static final String EVENT_NAME_ON_APPEAR = "onAppear";

    public static final String EVENT_NAME_ON_DISAPPEAR = "onDisappear";

    @NonNull
    public final MiniAppInfo mMiniAppInfo;

    public HYExtAppearEvent(ReactApplicationContext reactContext, @NonNull MiniAppInfo miniAppInfo) {
        super(reactContext);
        this.mMiniAppInfo = miniAppInfo;
    }

    @Override
    public void register() {
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        ArkUtils.unregister(this);
    }

    @Subscribe
    public void onAppear(HyExtEvent.HideEvent event) {
        if (event.isMatch(mMiniAppInfo)) {
            dispatchEvent(EVENT_NAME_ON_APPEAR, Arguments.createMap());
        }
    }

    @Subscribe
    public void onDisappear(HyExtEvent.ShowEvent event) {
        if (event.isMatch(mMiniAppInfo)) {
            dispatchEvent(EVENT_NAME_ON_DISAPPEAR, Arguments.createMap());
        }
    }

    @Subscribe
    public void onActivated(HyExtEvent.EventParams eventParams) {
        // Events with a null name are ignored before the name comparison.
        if (eventParams != null && (eventParams.getName() != null)) {
            String name = getExtString();
            if (eventParams.getName()
                           .equals(name)) {
                // A null conversion result is replaced with an empty map, so the script always
                // receives an object.
                WritableMap map = ReactConvertHelper2.makeNativeMap(eventParams.getParam());
                if (null == map) {
                    dispatchEvent(EVENT_NAME_ON_ACTIVATED, Arguments.createMap());
                } else {
                    dispatchEvent(EVENT_NAME_ON_ACTIVATED, map);
                }
            }
        }
    }

    /**
     * Joins uuid and ext type with "_", using "" for a null value: uuid "u1" with type "panel"
     * gives "u1_panel", and both null gives "_".
     */
    private String getExtString() {
        String uuid = mMiniAppInfo.getExtUuid() == null ? "" : mMiniAppInfo.getExtUuid();
        String exType = mMiniAppInfo.getExtType() != null ? mMiniAppInfo.getExtType() : "";
        return uuid + "_" + exType;
    }
}
