/*
 * Turns WebView container layout changes from the bus into density-independent sizes for React
 * Native, dispatching width, height and an isLandscape flag as "onWebViewContainerLayoutChange".
 */
package com.dallevex.kiwi.hyext.impl.events;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;

import de.greenrobot.event.Subscribe;

import app.core.MathUtils2;

public class HyExtWebViewContainerLayoutChangeEvent extends BaseReactEvent {

    public static final String EVENT_WEBVIEW_CONTAINER_LAYOUT_CHANGE = "onWebViewContainerLayoutChange";

    public HyExtWebViewContainerLayoutChangeEvent(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Reads the display density from the app context on every call instead of caching it.
     */
    public static double getDensity() {
        return BaseApp.gContext.getResources().getDisplayMetrics().density;
    }

    @Override
    public void register() {
        super.register();
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        super.unregister();
        ArkUtils.unregister(this);
    }

    @Subscribe()
    public void onMiniAppWebViewContainerLayoutChanged(KiwiExtEvent.MiniAppWebViewContainerLayoutChangedEvent event){
        WritableMap writableMap = Arguments.createMap();
        // Pixels are divided by the density to get dp, with 1.0 passed to safeDivisor as the
        // fallback divisor. For example, 1080 px at density 3.0 gives 360.
        double containerWidth = (event.containerWidth / MathUtils2.safeDivisor(getDensity(), 1.0));
        double containerHeight = (event.containerHeight / MathUtils2.safeDivisor(getDensity(), 1.0));
        writableMap.putDouble("containerWidth",containerWidth);
        writableMap.putDouble("containerHeight",containerHeight);
        writableMap.putBoolean("isLandscape",event.isLandscape);
        dispatchEvent(EVENT_WEBVIEW_CONTAINER_LAYOUT_CHANGE,writableMap);
    }
}
