/*
 * A native module registered as HYRNAppInfo that gives JavaScript app metadata and the homepage
 * deep link. Static values such as the app name, version name and code, user agent and environment
 * flags are collected into a map by getConstants. The deep link comes in two forms: a
 * promise-based method and a blocking synchronous method that returns the value directly to the
 * JavaScript thread.
 */
package com.duowan.kiwi.hybrid.common.biz.react.modules;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Map;

import app.core.DeviceHelper;
import app.core.ReactVersionHelper2;
import app.core.ServiceCenter2;
import app.core.MapUtils;

public final class HYRNAppInfo extends ReactContextBaseJavaModule {

    public HYRNAppInfo(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "HYRNAppInfo";
    }

    /**
     * Prefers the defined React version and falls back to the local version only when the defined
     * one is null or empty.
     */
    private String getVersionName() {
        String versionName = ReactVersionHelper2.getDefineVersion();
        if (TextUtils.isEmpty(versionName)) {
            versionName = ReactVersionHelper2.getLocalVersion();
        }

        return versionName;
    }

    @NonNull
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> map = new HashMap<>();
        // The app name is read from a string resource by its numeric id through the global
        // application context.
        MapUtils.put(map, "appName", BaseApp.gContext.getString(2131822446));
        MapUtils.put(map, "appVersionName", getVersionName());
        // The version code is passed to JavaScript as a string rather than a number.
        MapUtils.put(map, "appVersionCode", Integer.toString(ArkValue.versionCode()));
        String huyaUA = WupHelper.getUserId().sHuYaUA;
        MapUtils.put(map, "huyaUA", huyaUA);
        MapUtils.put(map, "isTestEnv", ArkValue.isTestEnv());
        // This flag is always true and does not depend on any device or config check.
        MapUtils.put(map, "isSupportImmersionMode", true);
        MapUtils.put(map, "isDebuggable", ArkValue.debuggable());
        return map;
    }

    @ReactMethod
    public void getDeepLink(Promise promise) {
        // Resolves with whatever the springboard helper service reports as the homepage's origin
        // deep link.
        promise.resolve(ServiceCenter2.getService(ISPringBoardHelper.class).getHomepageOriginDeeplink());
    }

    /**
     * A blocking synchronous form of getDeepLink. It runs on the JavaScript thread and returns the
     * same value without a promise.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String syncGetDeepLink() {
        return ServiceCenter2.getService(ISPringBoardHelper.class).getHomepageOriginDeeplink();
    }

    @ReactMethod
    public void getHuyaQimei16(Promise promise) {
        if (!DeviceHelper.is7xAndroid() && ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_huya_didsdk_switch", true)){
        }
        promise.resolve("");
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String syncGetHuyaQimei16() {
        if (!DeviceHelper.is7xAndroid() && ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_huya_didsdk_switch", true)){
        }
        return "";
    }

    @ReactMethod
    public void getHuyaQimei36(Promise promise) {
        if (!DeviceHelper.is7xAndroid() && ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_huya_didsdk_switch", true)){
        }
        promise.resolve("");
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String syncGetHuyaQimei36() {
        if (!DeviceHelper.is7xAndroid() && ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_huya_didsdk_switch", true)){
        }
        return "";
    }
}
