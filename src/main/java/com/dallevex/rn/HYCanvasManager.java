/*
 * Exposes GLTextureView to React Native as the component "HYCanvasView". React Native calls
 * createViewInstance once for each mounted view, and each call builds a new GLTextureView on that
 * view's themed context.
 */
package com.dallevex.rn;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.dallevex.rn.widget.GLTextureView;

public class HYCanvasManager extends SimpleViewManager<GLTextureView> {
    public static final String TAG = "HYCanvasManager";

    public ReactContext mReactContext;

    public HYCanvasManager(ReactContext context) {
        mReactContext = context;
    }

    @Override
    public void initialize() {
        super.initialize();
    }


    @NonNull
    @Override
    public String getName() {
        // JS code must use this exact string as the component name.
        return "HYCanvasView";
    }

    @NonNull
    @Override
    public GLTextureView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new GLTextureView(reactContext);
    }

}
