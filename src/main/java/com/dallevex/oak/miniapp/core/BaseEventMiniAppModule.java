/*
 * Base for React Native modules that keep a list of event objects and emit events to JavaScript.
 * Subclasses supply the events through addEvents, which the constructor calls, so an override runs
 * before the subclass's own constructor body and field initializers. The events are registered in
 * initialize and unregistered in onCatalystInstanceDestroy. dispatchEvent sends a named event with
 * its params through the device event emitter unless isInterrupt vetoes it.
 */
package com.dallevex.oak.miniapp.core;

import androidx.annotation.CallSuper;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

public abstract class BaseEventMiniAppModule extends BaseMiniAppJavaModule {
    public static final String TAG = "BaseEventMiniAppModule";

    public final List<BaseReactEvent> mEventList = new ArrayList<>();

    public BaseEventMiniAppModule(ReactApplicationContext ctx, ReactInstanceManager reactInstanceManager) {
        super(ctx, reactInstanceManager);
        initEvents(ctx);
    }

    /**
     * Returns null by default, which means no events.
     */
    public List<BaseReactEvent> addEvents(ReactApplicationContext context) {
        return null;
    }

    private void initEvents(ReactApplicationContext context) {
        List<BaseReactEvent> eventList = addEvents(context);
        if (!FP.empty(eventList)) {
            //noinspection ConstantConditions
            ListUtils.addAll(mEventList, eventList, false);
        }
    }

    @Override
    public void dispatchEvent(final String eventName, final Object params) {
        if (isInterrupt(eventName, params)) {
            return;
        }
        ReactContext ctx = getReactApplicationContext();
        if (null == ctx) {
            ReactLog.error(TAG, "context is null");
            return;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = ctx.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (null == emitter) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        emitter.emit(eventName, params);
    }

    /**
     * Hook for subclasses to drop an event before it is emitted; the default drops none.
     */
    public boolean isInterrupt(String eventName, Object params) {
        return false;
    }

    @CallSuper
    @Override
    public void initialize() {
        super.initialize();
        // Null entries in the list are skipped here and on destroy.
        for (BaseReactEvent event : mEventList) {
            if (null != event) {
                event.register();
            }
        }
    }

    @CallSuper
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        if (!FP.empty(mEventList)) {
            for (BaseReactEvent event : mEventList) {
                if (null != event) {
                    event.unregister();
                }
            }
        }
    }
}
