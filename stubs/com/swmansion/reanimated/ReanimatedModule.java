/*
 * Stand-in for react-native-reanimated's com.swmansion.reanimated.ReanimatedModule (published on npm only as sources, served by no Maven
 * registry). The React Native engine here runs no JS, so the module only answers its name.
 */
package com.swmansion.reanimated;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ReanimatedModule extends ReactContextBaseJavaModule {

    public ReanimatedModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ReanimatedModule";
    }
}
