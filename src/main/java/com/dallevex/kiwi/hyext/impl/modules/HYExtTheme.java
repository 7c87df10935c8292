/*
 * Answers JavaScript's theme queries with "dark" or "light" from ThemeUtils; theme change
 * listeners are not supported, so both listener calls just resolve with null.
 */
package com.dallevex.kiwi.hyext.impl.modules;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;

import app.core.ThemeUtils;

/**
 * 主题模块<br/>
 *
 */
public class HYExtTheme extends BaseMiniAppJavaModule {

    public static final String REACT_CLASS = "HYExtTheme";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    public HYExtTheme(ReactApplicationContext context, ReactInstanceManager manager) {
        super(context, manager);
    }

    /**
     * Reads the theme at call time and resolves {currentTheme: "dark"} or {currentTheme: "light"};
     * unlike the calls in the other modules here, it runs no tryCall gate.
     */
    @ReactMethod
    public void getCurrentTheme(Promise promise) {
        String dark = "dark";
        String light = "light";
        String currentTheme = ThemeUtils.isDarkTheme() ? dark : light;
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("currentTheme", currentTheme);
        promise.resolve(writableMap);
    }

    @ReactMethod
    public void addEventListener(String eventName, Promise promise) {
        // not supported
        promise.resolve(null);
    }

    @ReactMethod
    public void removeEventListener(String eventName, Promise promise) {
        // not supported
        promise.resolve(null);
    }
}
