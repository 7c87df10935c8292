/*
 * Exposes one bridge method, dismiss, which only posts a new Event.Marker2 on the ArkUtils bus and
 * returns nothing to JS; any effect comes from native code that subscribes to that event.
 */
package com.dallevex.live.rn.modules;

import com.duowan.ark.ArkUtils;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.dallevex.live.hyext.common.event.Event;

public class HYRNAuditorRoleAdapter extends ReactContextBaseJavaModule {
    public static final String TAG = "HYRNAuditorRoleAdapter";

    public HYRNAuditorRoleAdapter(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * 关闭弹框
     */
    @ReactMethod
    public void dismiss() {
        ArkUtils.send(new Event.Marker2());
    }

    @Override
    public String getName() {
        return TAG;
    }
}
