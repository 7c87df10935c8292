package com.dallevex.hybrid.react.core;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

/**
 * Base class for turbo modules that are tied to a [HYRNBridge].
 */
abstract public class ReactBridgeBaseTurboModule extends ReactBridgeBaseJavaModule
        implements ReactModuleWithSpec, TurboModule {


    /**
     * Adds the TurboModule and spec markers to the bridge-aware base module.
     */
    public ReactBridgeBaseTurboModule(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    /**
     * Posts the runnable to the JS queue thread.
     *
     * @return false if there is no react context
     */
    public final boolean runOnJSQueueThread(@NonNull Runnable runnable) {
        // The application context can be null once the module is detached, so posting is skipped
        // and false is returned.
        ReactContext reactContext = getReactApplicationContext();
        if (reactContext != null) {
            reactContext.runOnJSQueueThread(runnable);
            return true;
        } else {
            return false;
        }
    }

}
