/*
 * Stores the ReactInstanceManager passed at construction alongside the React context, so
 * subclasses can resolve state keyed by that manager. The value is not checked here, and
 * subclasses test it for null before using it.
 */
package com.dallevex.hybrid.react.core;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Java module that keeps the [ReactInstanceManager] it belongs to.
 */
abstract public class ReactInstanceManagerBaseJavaModule extends ReactContextBaseJavaModule {

    public final ReactInstanceManager mReactInstanceManager;

    public ReactInstanceManagerBaseJavaModule(ReactApplicationContext reactContext,
                                              ReactInstanceManager reactInstanceManager) {
        super(reactContext);
        mReactInstanceManager = reactInstanceManager;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }
}
