/*
 * Declares the native side of the HYDataCenterV2 module. A concrete subclass must implement
 * sendRequest, which receives a byte buffer, an options map, a timeout and a promise to settle.
 * @DoNotStrip keeps the method from being removed when the code is shrunk.
 */
package com.dallevex.hybrid.react.modules.turbo.specs;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.core.ReactBridgeBaseTurboModule;

public abstract class NativeHYDataCenterV2Spec extends ReactBridgeBaseTurboModule {

    public NativeHYDataCenterV2Spec(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    // You must include the @ReactMethod annotation for any methods that you want to export to Javascript.
    @ReactMethod
    @DoNotStrip
    public abstract void sendRequest(byte[] buffer, ReadableMap options, double timeout, Promise promise);
}
