/*
 * Exposes the gesture handler library to React Native, which asks this package for its native
 * modules and view managers when it builds the bridge.
 */
package app.core;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerModule;
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager;

import java.util.Arrays;
import java.util.List;

public class GestureHandlerPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext context) {
        // Returns a fixed-size, one-element list holding a new gesture handler module bound to the
        // given context.
        return Arrays.asList(new RNGestureHandlerModule(context));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext context) {
        // Supplies two view managers, one for the gesture root view and one for the gesture button
        // view.
        return Arrays.asList(new RNGestureHandlerRootViewManager(), new RNGestureHandlerButtonViewManager());
    }
}
