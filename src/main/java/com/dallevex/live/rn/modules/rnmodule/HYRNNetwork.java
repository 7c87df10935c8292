/*
 * Reports network availability to JS from the shared ArkProperties.networkAvailable flag. Both
 * methods resolve a map with a boolean result. networkReachableNeedAlert also shows
 * NETWORK_NOT_AVAILABLE as a toast when the flag is false.
 */
package com.dallevex.live.rn.modules.rnmodule;

import com.duowan.auk.module.ArkProperties;
import app.core.ToastUtil3;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.ReactLog;

public class HYRNNetwork extends ReactContextBaseJavaModule  {

    public static final String TAG = "HYRNNetwork";
    public static final String NETWORK_NOT_AVAILABLE = "当前网络不可用，请检查网络设置";

    public HYRNNetwork(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * 检查网络状态，当前网络可用与否返回不同的回调函数，不弹toast
     *
     * @param promise 网络状态
     */
    @ReactMethod
    public void networkReachable(Promise promise) {
        WritableMap params = Arguments.createMap();
        // get() reads the flag's value at call time; nothing here watches for later changes.
        boolean hasNet = ArkProperties.networkAvailable.get();
        params.putBoolean("result", hasNet);
        promise.resolve(params);
        // The flag is read again for the log, so a change between the two reads can make the log
        // differ from the resolved value.
        ReactLog.debug(TAG, "checkNetwork=%b", ArkProperties.networkAvailable.get());
    }

    /**
     * 检查网络状态，当前网络可用与否返回不同的回调函数，如果不可用右弹toast
     *
     * @param promise 网络状态
     */
    @ReactMethod
    public void networkReachableNeedAlert(Promise promise) {
        WritableMap params = Arguments.createMap();
        boolean hasNet = ArkProperties.networkAvailable.get();
        params.putBoolean("result", hasNet);
        promise.resolve(params);

        ReactLog.debug(TAG, "checkNetwork=%b", ArkProperties.networkAvailable.get());

        // The flag is read a third time here, so the toast follows its value at this moment rather
        // than the result already sent to JS.
        if (!ArkProperties.networkAvailable.get()) {
            ToastUtil3.show(NETWORK_NOT_AVAILABLE);
        }
    }
}
