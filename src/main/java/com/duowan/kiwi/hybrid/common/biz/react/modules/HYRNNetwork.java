/*
 * A native module registered as HYRNNetwork that answers network availability checks from
 * JavaScript. Both methods resolve a map whose boolean result comes from the app-wide network
 * available property. The alerting method also shows a short toast asking the user to check
 * network settings when no network is available.
 */
package com.duowan.kiwi.hybrid.common.biz.react.modules;

import android.widget.Toast;

import com.duowan.ark.def.Properties;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.ReactLog;

public class HYRNNetwork extends ReactContextBaseJavaModule {

    public final static String TAG = "HYRNNetwork";


    //网络不可用的提示
    public final static String NETWORK_NOT_AVAILABLE = "当前网络不可用，请检查网络设置";

    public HYRNNetwork(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "HYRNNetwork";
    }



    /**
     * 判断是否有网络
     */
    @ReactMethod
    public void networkReachable(Promise promise) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putBoolean("result",Properties.networkAvailable.get());
        // The promise is resolved before logging, and the result key holds true when a network is
        // available.
        promise.resolve(writableMap);
        ReactLog.debug(TAG,"checkNetwork=%b",Properties.networkAvailable.get());
    }

    /**
     * 判断是否有网络，无网络提示用户检查网络设置
     */
    @ReactMethod
    public void networkReachableNeedAlert(Promise promise) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putBoolean("result",Properties.networkAvailable.get());
        promise.resolve(writableMap);
        ReactLog.debug(TAG,"checkNetwork=%b",Properties.networkAvailable.get());
        //没有网络的时候，弹出 Toast 提示
        if (!Properties.networkAvailable.get()){
            Toast.makeText(getReactApplicationContext(), NETWORK_NOT_AVAILABLE, Toast.LENGTH_SHORT).show();
        }
    }

}
