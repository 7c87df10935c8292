/*
 * Forwards panel layout requests from a React Native mini app to native UI through the default
 * EventBus. Each method passes tryCall with its API name, checks the current mini app context,
 * then posts an event that carries the promise, so settling it is left to the event's subscriber
 * rather than done here.
 */
package com.dallevex.oak.miniapp.api.common;

import androidx.annotation.NonNull;

import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import de.greenrobot.event.EventBus;

import app.core.HyLog;
import app.core.MiniAppDelegates;

public class MiniAppPanel extends BaseMiniAppJavaModule {

    public static final String TAG = "MiniAppPanel";

    public static final String REACT_CLASS = "MiniAppPanel";

    public MiniAppPanel(ReactApplicationContext reactContext, ReactInstanceManager reactManager) {
        super(reactContext, reactManager);
    }

    @ReactMethod
    public void setLayout(ReadableMap params, final Promise promise) {
        // A false result from tryCall ends the call here.
        if (!tryCall("extsdk.panel.setLayout", promise)) {
            return;
        }

        MiniAppInfo miniAppInfo = getMiniAppInfo();
        // Rejects with 9040 so no event is posted without mini app info.
        if (miniAppInfo == null) {
            ReactPromiseUtils.reject(promise, 9040, "mini app info is null");
            return;
        }

        // Formatting the bridge map may throw; catching it keeps logging from blocking the post
        // below.
        try {
            HyLog.infoTag(TAG, "setLayout params=%s", params);
        } catch (Exception e) {
            HyLog.errorTag(TAG, "setLayout,params.toString error %s", e);
        }

        EventBus.getDefault().post(new HyExtEvent.ParamsEvent(miniAppInfo, params, promise));
    }

    @ReactMethod
    public void setPopupCloseBtn(ReadableMap params, final Promise promise) {
        if (!tryCall("hyExt.panel.setPopupCloseBtn", promise)) {
            return;
        }
        ExtMain mExtMain = getExtMain();
        String mExtType = getExtType();
        // Neither value goes into the event, but both must exist; otherwise the call rejects with
        // 9040.
        if (mExtMain == null || mExtType == null) {
            ReactPromiseUtils.reject(promise, 9040, "ext info is null");
            return;
        }
        boolean enable = ReactHelper.safelyParseBoolean(params, "enable", false);
        // Missing keys default to 0, and values are scaled to pixels; with density 2.0, an x of 10
        // becomes 20.
        double x = ReactHelper.safelyParseDouble(params, "x", 0.0) * getDensity();
        double y = ReactHelper.safelyParseDouble(params, "y", 0.0) * getDensity();
        double width = ReactHelper.safelyParseDouble(params, "width", 0.0) * getDensity();
        double height = ReactHelper.safelyParseDouble(params, "height", 0.0) * getDensity();
        String imgUrl = ReactHelper.safelyParseString(params, "imgUrl", null);
        // Sizes are clamped to at least 0, so a width of -5 is sent as 0; x and y may stay
        // negative.
        EventBus.getDefault().post(new HyExtEvent.ResizeEvent(getMiniAppInfo(), enable, x, y, Math.max(width, 0.0), Math.max(height, 0.0), imgUrl, promise));
    }

    public static double getDensity() {
        return MiniAppDelegates.getApplicationContext().getResources().getDisplayMetrics().density;
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
