/*
 * Stand-in for react-native-gesture-handler's com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager (published on npm only as sources, served by no Maven
 * registry). The React Native engine here runs no JS, so the view is a plain container.
 */
package com.swmansion.gesturehandler.react;

import android.widget.FrameLayout;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class RNGestureHandlerRootViewManager extends ViewGroupManager<FrameLayout> {

    @Override
    public String getName() {
        return "RNGestureHandlerRootView";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        return new FrameLayout(reactContext);
    }
}
