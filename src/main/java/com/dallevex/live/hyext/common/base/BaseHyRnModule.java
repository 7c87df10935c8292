/*
 * Base React Native module that emits named events with an optional WritableMap to JavaScript
 * through the device event emitter.
 */
package com.dallevex.live.hyext.common.base;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import app.core.LogUtil3;

public abstract class BaseHyRnModule extends ReactContextBaseJavaModule {
    public static final String TAG = "BaseHyRnModule";

    public BaseHyRnModule(ReactApplicationContext context) {
        super(context);
    }

    /**
     * Drops the event and logs an error when there is no React context or no catalyst instance
     * yet, so events sent before the JS side is ready are lost rather than queued.
     */
    public void sendEvent(String name, @Nullable WritableMap data) {

        ReactContext reactContext = getReactApplicationContext();
        if (reactContext == null) {
            LogUtil3.error(TAG, "sendEvent error");
            return;
        }

        if (!reactContext.hasCatalystInstance()) {

            LogUtil3.error(TAG, "mCatalystInstance null");
            return;
        }

        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(name, data);

    }
}
