package com.dallevex.live.hyext.common.module;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.rn.ui.inputbar.MiniAppInputBarDialog;

/**
 * The type Hy ext input bar.
 */
public class HYExtInputBar extends BaseHyExtModule {


    /**
     * The constant REACT_CLASS.
     */
    public static final String REACT_CLASS = "HYExtInputBar";

    /**
     * Instantiates a new Hy ext input bar.
     *
     * @param reactContext         the react context
     * @param reactInstanceManager the react instance manager
     */
    public HYExtInputBar(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    /**
     * Show input bar.
     *
     * @param readableMap the readable map
     * @param promise     the promise
     */
    @ReactMethod
    public void showInputBar(ReadableMap readableMap, final Promise promise) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            ReactPromiseUtils.reject(promise, -1, "activity is null");
            return;
        }

        String id = ReactHelper.safelyParseString(readableMap, "text", null);
        String desc = ReactHelper.safelyParseString(readableMap, "placeholder", null);
        MiniAppInputBarDialog dialog = MiniAppInputBarDialog.create(id, desc);
        dialog.setPromise(promise);
        dialog.showSafely(activity);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

}
