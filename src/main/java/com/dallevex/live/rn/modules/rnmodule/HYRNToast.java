/*
 * Lets React Native code show a toast through ToastUtil3, under the JS module name ToastCenter.
 */
package com.dallevex.live.rn.modules.rnmodule;

import app.core.ToastUtil3;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public final class HYRNToast extends ReactContextBaseJavaModule {
    public static final String TAG = "HYRNToast";

    public HYRNToast(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        // JS reaches this module as ToastCenter, not as the TAG value or the class name.
        return "ToastCenter";
    }

    @ReactMethod
    public void show(String msg) {
        ToastUtil3.show(msg);

    }
}
