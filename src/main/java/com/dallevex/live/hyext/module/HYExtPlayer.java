/*
 * Returns the current frame timestamp from LiveProperties.sPts to JavaScript while the presenter
 * is live. Otherwise it rejects with code "9083".
 */
package com.dallevex.live.hyext.module;

import com.duowan.auk.util.L;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.liveconfig.api.LiveProperties;

import app.core.LiveConfigManager;

public class HYExtPlayer extends BaseHyExtModule {
    public static final String TAG = "HYExtPlayer";

    public HYExtPlayer(ReactApplicationContext aReactContext, ReactInstanceManager instanceManager) {
        super(aReactContext,instanceManager);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void getFrameData(Promise promise) {
        if (!canInvoke("hyExt.player.getFrameData", promise)) {
            return;
        }
        // The timestamp is read at call time and passed as a double under "pts".
        if (LiveConfigManager.getInstance().isLiveState()) {
            WritableMap writableMap = new WritableNativeMap();
            writableMap.putDouble("pts", LiveProperties.sPts);
            L.info(TAG, "getFrameData: " + LiveProperties.sPts);

            ReactPromiseUtils.resolve(promise, writableMap);
        } else {
            ReactPromiseUtils.reject(promise, "9083", "主播未开播");
        }
    }
}
