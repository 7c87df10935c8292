/*
 * Lets JS call methods on native page controllers and carries page lifecycle events back to JS.
 * invokeNativeModule checks its arguments, finds the controller by page identifier and passes the
 * call, with its promise, to that controller. Lifecycle events posted on the default EventBus
 * reach onReceivedLifecycle only after JS has called register. They are then sent as "nativeEvent"
 * through the device event emitter. Destroying the catalyst instance unregisters the module.
 */
package com.dallevex.hybrid.react.modules;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.controller.ReactPageController;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * the controller communicate between native and javascript
 * 1. run native method in javascript
 * 2. register lifecycle event monitor, you will never receive response if unregister
 */
public class HYRNPageController extends ReactContextBaseJavaModule {
    public static final String TAG = "HYRNPageController";

    public static final String REACT_CLASS = TAG;

    public HYRNPageController(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void invokeNativeModule(String identifier, String moduleName, String methodName, ReadableMap args, Promise promise) {
        // Invalid calls are logged and the promise is rejected so the JS side gets an error.
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(methodName) || TextUtils.isEmpty(moduleName)) {
            // All three values are logged so the empty one can be seen.
            ReactLog.error(TAG, "identifier=%s,funcName=%s,moduleName=%s", identifier, methodName, moduleName);
            promise.reject("E_INVALID_ARGUMENT", "identifier, moduleName and methodName must not be empty");
            return;
        }
        // Controllers are keyed by the page identifier; a missing one also rejects the promise.
        ReactPageController.IController controller = ReactPageController.get().getController(identifier);
        if (controller == null) {
            ReactLog.error(TAG, "controller for identifier %s is null", identifier);
            promise.reject("E_NO_CONTROLLER", "no controller registered for identifier " + identifier);
            return;
        }
        // The promise goes to the controller inside the Argument, so this method does not settle
        // it after a successful lookup.
        controller.invoke(new ReactPageController.Argument(moduleName, methodName, args, promise));
    }

    /**
     * Any exception from getting the emitter or emitting is logged at debug level and dropped, so
     * a failed dispatch never reaches the caller.
     */
    public void dispatchEvent(WritableMap event) {
        try {
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("nativeEvent", event);
        } catch (Exception e) {
            ReactLog.debug(TAG, "dispatchEvent error %s", e);
        }
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Unregistering on teardown stops the EventBus from holding on to, and sending events to,
        // a module whose JS runtime is gone.
        unregister();
    }

    /**
     * The BackgroundThread mode delivers events away from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onReceivedLifecycle(ReactPageController.Event event) {
        WritableMap body = Arguments.createMap();
        body.putString("eventName", event.name);
        body.putString("identifier", event.identifier);
        // JS receives {eventName, identifier, params}, with params passed on unchanged.
        body.putMap("params", event.params);
        dispatchEvent(body);
    }

    /**
     * register lifecycle event receiver
     */
    @ReactMethod
    public void register() {
        // The isRegistered check makes repeated register calls harmless. Without it, EventBus
        // would refuse a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * unregister lifecycle event receiver
     */
    @ReactMethod
    public void unregister() {
        // Also called from onCatalystInstanceDestroy, whether or not JS ever registered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

}
