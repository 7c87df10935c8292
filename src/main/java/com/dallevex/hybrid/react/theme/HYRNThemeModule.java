/*
 * Exposes the host app's current light or dark theme to JavaScript, both as a module constant and
 * through a synchronous method that reads it again on each call. Both paths ask HYReact's theme
 * handler and map its isLightTheme result to the string "light" or "dark" under the key
 * currentTheme.
 */
package com.dallevex.hybrid.react.theme;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;

import java.util.Map;

public class HYRNThemeModule extends ReactContextBaseJavaModule {
    public static final String TAG = "HYRNThemeModule";

    public static final String REACT_CLASS = "HYRNThemeModule";

    public HYRNThemeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        // Picks a Context by falling back from the current Activity to the React application
        // context and then to the application held by HYReact.
        Context context = getCurrentActivity();
        if (null == context) {
            context = getReactApplicationContext();
        }
        if (null == context) {
            context = HYReact.getApplication();
        }

        String currentTheme = HYReact.getThemeHandler().isLightTheme() ? "light" : "dark";
        try {
            int nightMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        } catch (Exception e) {
            ReactLog.error(TAG, "get uiMode failed %s", e);
        }
        return MapBuilder.<String, Object>of(
                "currentTheme", currentTheme
        );
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap syncGetCurrentTheme() {
        final WritableMap map = Arguments.createMap();
        String currentTheme = HYReact.getThemeHandler().isLightTheme() ? "light":"dark";
        map.putString("currentTheme",currentTheme);
        return map;
    }
}
