/*
 * Registers the Reanimated native module with React Native. Each call to createNativeModules
 * builds a fresh ReanimatedModule bound to the given context, and no view managers are added.
 */
package app.core;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.swmansion.reanimated.ReanimatedModule;

import java.util.Arrays;
import java.util.List;

public class ReanimatedPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(
                new ReanimatedModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // An empty fixed-size list, so callers cannot add to it.
        return Arrays.<ViewManager>asList();
    }
}
