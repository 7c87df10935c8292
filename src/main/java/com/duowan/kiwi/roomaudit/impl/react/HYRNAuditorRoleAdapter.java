/*
 * React Native native module whose dismiss call, made from JavaScript, posts a
 * DismissRoomManagerEvent on the app event bus for native listeners to handle.
 */
package com.duowan.kiwi.roomaudit.impl.react;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import app.core.DismissRoomManagerEvent;

/**
 * 供RN调用的房管页面关闭接口
 */
public class HYRNAuditorRoleAdapter extends ReactContextBaseJavaModule {
    public final static String TAG = "HYRNAuditorRoleAdapter";

    public HYRNAuditorRoleAdapter(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        // The returned TAG is the module name JavaScript uses to look this module up, so renaming
        // TAG breaks the calls from the JS side.
        return TAG;
    }

    @ReactMethod
    public void dismiss() {
        KLog.info(TAG, "ReactMethod dismiss !");
        ArkUtils.send(new DismissRoomManagerEvent());
    }

}
