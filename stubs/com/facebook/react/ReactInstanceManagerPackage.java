/*
 * Stand-in for the in-house React Native fork's com.facebook.react.ReactInstanceManagerPackage, which the served react-native 0.69.12 AAR
 * lacks and no registry serves. Only the members the app calls.
 */
package com.facebook.react;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * A package that knows the instance manager it was added to, so its modules can reach it. The
 * instance manager hands itself over through {@link #setReactInstanceManager} when it takes the
 * package.
 */
public abstract class ReactInstanceManagerPackage implements ReactPackage {

    private ReactInstanceManager mReactInstanceManager;

    public void setReactInstanceManager(ReactInstanceManager reactInstanceManager) {
        mReactInstanceManager = reactInstanceManager;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public abstract List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext);
}
