/*
 * Reports container layout changes of one mini app to its React Native side as onLayoutChange.
 * Matching AnimateEvents from the ArkUtils bus are turned from pixels into dp using the screen
 * density, and a payload named onLayoutChange for this React context makes it send a DismissEvent
 * for the same mini app.
 */
package com.dallevex.kiwi.hyext.impl.events;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.kiwi.hyext.impl.Event_MiniApp;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.MathUtils2;

public class HYExtLayoutChangeEvent extends BaseReactEvent {

    public static final String EVENT_LAYOUT_CHANGE = "onLayoutChange";

    @NonNull
    public final MiniAppInfo mMiniAppInfo;

    public HYExtLayoutChangeEvent(ReactApplicationContext reactContext, @NonNull MiniAppInfo miniAppInfo) {
        super(reactContext);
        mMiniAppInfo = miniAppInfo;
    }

    @Subscribe
    public void onMiniAppContainerLayoutChanged(HyExtEvent.AnimateEvent event) {
        // Only events matching this instance's mini app are handled; others are ignored.
        if (event.isMatch(mMiniAppInfo)) {
            WritableMap data = Arguments.createMap();

            // 像素值换算为 dp，无效值以 1 代替并标记为 isFake
            double widthDp = event.duration / MathUtils2.safeValue(getDensity(), 1.0);
            double heightDp = event.repeatCount / MathUtils2.safeValue(getDensity(), 1.0);

            boolean isFake = false;
            // A width or height of zero or less is replaced by 1 and flagged, so the mini app
            // never sees a non-positive size.
            if (widthDp <= 0) {
                widthDp = 1.0;
                isFake = true;
            }

            if (heightDp <= 0) {
                heightDp = 1.0;
                isFake = true;
            }

            data.putInt("screenWidth", (int) widthDp);
            data.putInt("screenHeight", (int) heightDp);
            data.putString("orientation", event.tag);
            data.putBoolean("isLandscape", event.animated);
            // The isFake key is only put when a value was replaced; otherwise it is absent.
            if (isFake) {
                data.putBoolean("isFake", true);
            }
            dispatchEvent(EVENT_LAYOUT_CHANGE, data);
        }
    }

    public static double getDensity() {
        return HYReact.getApplication().getResources().getDisplayMetrics().density;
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
    public void setFilterOption(Event_MiniApp.EventPayload payload) {
        if (!EVENT_LAYOUT_CHANGE.equals(payload.eventName)) {
            return;
        }
        if (getReactApplicationContext() == null) {
            return;
        }
        // The null check above must come first, since hashCode is called on the context here.
        if (payload.eventType != getReactApplicationContext().hashCode()) {
            return;
        }
        ArkUtils.send(new HyExtEvent.DismissEvent(mMiniAppInfo));
    }
}
