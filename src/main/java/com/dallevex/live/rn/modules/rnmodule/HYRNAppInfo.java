/*
 * Exposes app identity to JS as the HYRNAppInfo module. getConstants builds a map with the app
 * name, version name and code, the UA string and whether the build is debuggable. isTestEnv
 * answers the debuggable question again at call time through a promise.
 */
package com.dallevex.live.rn.modules.rnmodule;

import com.duowan.ark.ArkValue;
import com.duowan.networkmars.wup.WupHelper;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.mtp.utils.VersionUtil;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils2;

public final class HYRNAppInfo extends ReactContextBaseJavaModule  {

    public static String TAG = "HYRNAppInfo";

    public HYRNAppInfo(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "HYRNAppInfo";
    }

    @Override
    public Map<String, Object> getConstants() {
        // The map is built anew on each call, so the values reflect the app state at the moment
        // React Native asks for the constants.
        HashMap<String, Object> constants = new HashMap<>();
        MapUtils2.put(constants, "appName","live-android");
        MapUtils2.put(constants, "appVersionName", VersionUtil.getLocalName(ArkValue.gContext));
        MapUtils2.put(constants,"appVersionCode", WupHelper.getAppVersionCode());
        MapUtils2.put(constants,"huyaUA",WupHelper.getHuyaUA());
        MapUtils2.put(constants, "isTestEnv", ArkValue.debuggable());
        return constants;
    }

    @ReactMethod
    public void isTestEnv(Promise promise) {
        ReactLog.info(TAG, "isTestEnv");
        promise.resolve(ArkValue.debuggable());
    }

}
