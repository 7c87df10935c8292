/*
 * Registers the canvas feature with React Native. It supplies exactly one native module,
 * HYCanvasModule, and one view manager, HYCanvasManager, and builds a new instance of each for
 * every application context it is given.
 */
package com.dallevex.rn;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class HYCanvasPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // Collections.singletonList returns an immutable list with one element.
        return Collections.<NativeModule>singletonList(new HYCanvasModule(reactContext));
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.<ViewManager>singletonList(new HYCanvasManager(reactContext));
    }
}
