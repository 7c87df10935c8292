/*
 * Base class that sends named events from native code to JavaScript through the
 * RCTDeviceEventEmitter of a stored React context. Subclasses can override isInterrupt to drop
 * events, and can override register and unregister, which do nothing here.
 */
package com.dallevex.hybrid.react.core;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;

public class BaseReactEvent {

    public static final String TAG = "BaseReactEvent";
    public ReactApplicationContext mReactApplicationContext;

    public BaseReactEvent(ReactApplicationContext reactApplicationContext) {
        this.mReactApplicationContext = reactApplicationContext;
    }

    /**
     * Checks run in order: interrupt, then context, then emitter. A null context or emitter logs
     * the problem and drops the event without throwing.
     */
    public void dispatchEvent(String eventName, Object params) {
        if (isInterrupt(eventName, params)) {
            return;
        }
        ReactContext context = getReactApplicationContext();
        if (context == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        emitter.emit(eventName, params);
    }

    /**
     * Override point: dispatchEvent reads the context through this method, not through the field
     * directly.
     */
    public ReactApplicationContext getReactApplicationContext() {
        return mReactApplicationContext;
    }

    /**
     * Returning true stops dispatchEvent before any context lookup.
     */
    public boolean isInterrupt(String eventName, Object params) {
        return false;
    }

    public void register() {
    }

    public void unregister() {
    }
}
