/*
 * Opens a text input bar dialog for a React Native mini app, prefilled with the given text and
 * placeholder, and hands the call's promise to that dialog.
 */
package com.dallevex.kiwi.hyext.impl.modules;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.kiwi.hyext.impl.dialog.MiniAppInputBarDialog;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;

public class HYExtInputBar extends BaseMiniAppJavaModule {
    public static final String REACT_CLASS = "HYExtInputBar";

    public HYExtInputBar(ReactApplicationContext context, ReactInstanceManager manager) {
        super(context, manager);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void showInputBar(final ReadableMap param, final Promise promise) {

        final Activity activity = getCurrentActivity();

        if (activity == null) {
            ReactPromiseUtils.reject(promise, -1, "activity is null",
                    1999);
            return;
        }

        // The dialog is shown through a FragmentActivity, so any other activity type rejects with
        // -1 before the parameters are read.
        if (!(activity instanceof FragmentActivity)) {
            ReactPromiseUtils.reject(promise, -1, "activity is not " +
                            "FragmentActivity",
                    1999);
            return;
        }

        // Missing text or placeholder keys reach the dialog as null.
        String text = ReactHelper.safelyParseString(param, "text", null);
        String placeHolder = ReactHelper.safelyParseString(param, "placeholder", null);

        MiniAppInputBarDialog dialog =
                MiniAppInputBarDialog.create(text, placeHolder);
        // The promise is not settled in this method; it is handed to the dialog before showSafely
        // is called.
        dialog.setPromise(promise);
        dialog.showSafely((FragmentActivity) activity);
    }
}
