/*
 * Stand-in for react-native-gesture-handler's com.swmansion.gesturehandler.react.RNGestureHandlerModule (published on npm only as sources, served by no Maven
 * registry). The React Native engine here runs no JS, so the module only answers its name.
 */
package com.swmansion.gesturehandler.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNGestureHandlerModule extends ReactContextBaseJavaModule {

    public RNGestureHandlerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNGestureHandlerModule";
    }
}
