/*
 * Stand-in for the in-house React Native fork's com.facebook.react.HYRNTurboModuleManagerDelegate, which the served react-native 0.69.12 AAR
 * lacks and no registry serves. Only the members the app calls.
 */
package com.facebook.react;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/**
 * Serves the TurboModules of the instance's packages. Its C++ half lives in the app's native
 * library, which this build does not rebuild.
 */
public class HYRNTurboModuleManagerDelegate extends ReactPackageTurboModuleManagerDelegate {

    protected HYRNTurboModuleManagerDelegate(ReactApplicationContext reactApplicationContext, List<ReactPackage> packages) {
        super(reactApplicationContext, packages);
    }

    @Override
    protected native HybridData initHybrid();

    public static class Builder extends ReactPackageTurboModuleManagerDelegate.Builder {
        @Override
        protected HYRNTurboModuleManagerDelegate build(ReactApplicationContext context, List<ReactPackage> packages) {
            return new HYRNTurboModuleManagerDelegate(context, packages);
        }
    }
}
