/*
 * Declares the Java side of a sample native module: asynchronous methods reply through a Promise
 * or Callback, methods marked blocking-synchronous return their value directly to the JavaScript
 * caller, and constants are exposed through one typed hook. Subclasses supply every behaviour;
 * this class only fixes the signatures and routes getConstants to getTypedExportedConstants.
 */
package com.dallevex.hybrid.react.samples;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;
import com.dallevex.hybrid.react.core.ReactBridgeBaseJavaModule;

import java.util.Map;

public abstract class NativeSampleTurboModuleSpec extends ReactBridgeBaseJavaModule implements ReactModuleWithSpec, TurboModule {
    /**
     * Both arguments are passed unchanged to the bridge base module.
     */
    public NativeSampleTurboModuleSpec(ReactApplicationContext reactContext, ReactInstanceManager manager) {
        super(reactContext, manager);
    }

    @ReactMethod
    public abstract void voidFunc();

    @ReactMethod
    public abstract void getValueWithPromise(boolean arg, Promise promise);

    /**
     * The JavaScript caller waits until a blocking-synchronous method returns, and its return
     * value is the result rather than a Promise or Callback reply.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract boolean getBool(boolean arg);

    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract double getNumber(double arg);

    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract String getString(String arg);

    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract WritableArray getArray(ReadableArray arg);

    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract WritableMap getObject(ReadableMap arg);

    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract WritableMap getValue(double x, String y, ReadableMap z);

    @ReactMethod
    public abstract void getValueWithCallback(Callback callback);

    @Nullable
    @Override
    public final Map<String, Object> getConstants() {
        // Final, so subclasses cannot override it and must supply their constants through
        // getTypedExportedConstants instead.
        return getTypedExportedConstants();
    }

    @ReactMethod
    public abstract void reqValueWithPromise(byte[] data, ReadableMap map, double number, Promise promise);

    public abstract Map<String, Object> getTypedExportedConstants();

    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract double getRootTag(double arg);

}
