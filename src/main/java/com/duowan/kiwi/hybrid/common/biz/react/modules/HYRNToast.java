/*
 * A native module registered as ToastCenter with a single bridge method, show, that displays text
 * from JavaScript as a long-duration toast through ToastUtil.
 */
package com.duowan.kiwi.hybrid.common.biz.react.modules;

import com.duowan.biz.util.ToastUtil;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public final class HYRNToast extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNToast";

    public HYRNToast(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ToastCenter";
    }

    @ReactMethod
    public void show(String text) {
        ToastUtil.showLongToast(text);
    }
}
