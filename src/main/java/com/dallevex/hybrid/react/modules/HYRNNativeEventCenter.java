/*
 * Connects native event objects and JS for one isolated business. The events are built once in the
 * constructor from the context, bridge type and busikey. They are registered when the module
 * initializes and unregistered when the catalyst instance is destroyed, so each event stays active
 * only for that instance's lifetime. postEvent sends events from JS on to the event registry of
 * the isolation instance chosen by the bridge's busikey.
 */
package com.dallevex.hybrid.react.modules;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.core.IReactEventRegistry;
import com.dallevex.hybrid.react.core.ReactIsolationBaseJavaModule;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.ReactEventHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Handle events between Native and Javascript.
 * The events created by {@link ReactEventHelper} are registered on initialize and unregistered on destroy,
 * events posted by Javascript are forwarded to {@link IReactEventRegistry}.
 *
 * @see BaseReactEvent
 * @see IReactEventRegistry
 */

public class HYRNNativeEventCenter extends ReactIsolationBaseJavaModule {
    public static final String TAG = "HYRNNativeEventCenter";

    public static final String REACT_CLASS = TAG;

    /**
     * The helper's result is copied into a final ArrayList, so the same objects that were
     * registered are the ones unregistered later.
     */
    public final List<BaseReactEvent> mEventList;

    public HYRNNativeEventCenter(@NonNull ReactApplicationContext reactContext,
                                 @NonNull ReactInstanceManager reactInstanceManager,
                                 int bridgeType,
                                 @NonNull String busikey) {
        super(reactContext, reactInstanceManager, bridgeType, busikey);

        List<BaseReactEvent> list = ReactEventHelper.createEventList(reactContext, bridgeType, busikey);
        mEventList = new ArrayList<>(list);
    }

    @Override
    public void initialize() {
        // The base class initializes first, and then every event registers in list order.
        super.initialize();
        if (mEventList != null) {
            for (BaseReactEvent reactEvent : mEventList) {
                reactEvent.register();
            }
        }
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // Every event unregisters after the base teardown, so none stays registered once the
        // instance is gone.
        super.onCatalystInstanceDestroy();
        if (mEventList != null) {
            for (BaseReactEvent reactEvent : mEventList) {
                reactEvent.unregister();
            }
        }
    }

    /**
     * forward an event posted by Javascript to the native {@link IReactEventRegistry}
     *
     * @param eventName
     * @param args
     */
    @ReactMethod
    public void postEvent(String eventName, ReadableMap args) {
        // With no bridge the event is dropped and only logged. There is no promise, so JS is never
        // told.
        HYRNBridge bridge = getBridgeCompat();
        if (bridge == null) {
            ReactLog.error(TAG, "can not find bridge");
            return;
        }
        // The registry is found through the bridge's busikey, so the event goes to the handler of
        // the matching business.
        IReactEventRegistry eventRegistry = HYReactIsolation.getImpl(BusiKeyHelper.getKey(bridge)).getEventRegistry();
        if (eventRegistry != null) {
            eventRegistry.postEventToNative(eventName, args);
        } else {
            ReactLog.error(TAG, "IReactEventRegistry#postEventToNative notImpl");
        }
    }

    /**
     * Accepts calls from JS and does nothing with them.
     */
    @Deprecated
    @ReactMethod
    public void postNotification(String eventName, String args) {
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
