/*
 * Translates owner lifecycle events into page visibility events for JavaScript: start, resume,
 * pause and stop become viewWillAppear, viewDidAppear, viewWillDisappear and viewDidDisappear.
 * Each is emitted on the device event emitter as a "nativeEvent" map holding the event name, the
 * page identifier and an empty params map. Events are dropped without notice when the weakly held
 * manager or its current React context is gone.
 */
package com.dallevex.hybrid.react.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ReactPageControllerLifecycleObserver implements LifecycleObserver {

    public final static String TAG = "ReactPageControllerLifecycleObserver";

    public final WeakReference<ReactInstanceManager> mReactInstanceManagerWeakRef;
    /**
     * Sent unchanged as the identifier field of every event, so JavaScript can tell which page the
     * event belongs to.
     */
    public final String mIdentifier;

    public ReactPageControllerLifecycleObserver(ReactInstanceManager reactInstanceManager, String identifier) {
        mReactInstanceManagerWeakRef = new WeakReference<>(reactInstanceManager);
        mIdentifier = identifier;
    }

    private ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManagerWeakRef.get();
    }

    private String getIdentifier() {
        return mIdentifier;
    }


    /**
     * ON_START comes before ON_RESUME, so JavaScript sees viewWillAppear before viewDidAppear.
     * Likewise ON_PAUSE comes before ON_STOP for the disappear pair.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public void onStart() {
        dispatchLifecycleEvent("viewWillAppear");
    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public void onStop() {
        dispatchLifecycleEvent("viewDidDisappear");
    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        dispatchLifecycleEvent("viewWillDisappear");
    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public void onResume() {
        dispatchLifecycleEvent("viewDidAppear");
    }


    private void dispatchLifecycleEvent(String eventName) {
        WritableMap event = Arguments.createMap();
        event.putString("eventName", eventName);
        event.putString("identifier", getIdentifier());
        // params is always present, even though it is empty.
        event.putMap("params", Arguments.makeNativeMap(new HashMap<>()));
        dispatchEvent(event);
    }


    public void dispatchEvent(WritableMap event) {
        try {
            ReactInstanceManager reactInstanceManager = getReactInstanceManager();
            // Before a React context exists, the current context is null, so the event is lost
            // rather than queued.
            ReactContext reactContext = reactInstanceManager != null ? reactInstanceManager.getCurrentReactContext() : null;
            if(reactContext != null) {
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("nativeEvent", event);
            }
        } catch (Exception e) {
            // Any Exception from emitting is only logged at debug level, so a lifecycle callback
            // does not throw one.
            ReactLog.debug(TAG, "dispatchEvent error %s", e);
        }
    }
}
