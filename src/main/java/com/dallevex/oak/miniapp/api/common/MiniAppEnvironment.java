/*
 * Gives JS read-only details about the running extension and its host through promise methods,
 * each gated by tryCall. Extension data comes from getExtMain and getExtType, and host data from
 * MiniAppHostProxy keyed by the mini-app's sHostId. getInitialParam and onCatalystInstanceDestroy
 * share one key from getExtString into ExtInitialParamsStore, which is read while the module is
 * live and cleared when the React instance is destroyed.
 */
package com.dallevex.oak.miniapp.api.common;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;

import java.util.Map;

import app.core.MiniAppHostProxy;
import app.core.ExtInitialParamsStore;
import app.core.MapUtils;

public class MiniAppEnvironment extends BaseMiniAppJavaModule {

    public static final String REACT_CLASS = "MiniAppEnv";

    public MiniAppEnvironment(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Builds the ExtInitialParamsStore key as extUuid + "_" + extType, using empty strings when
     * either is missing. For example, uuid "u1" and type "panel" give "u1_panel", and neither
     * present gives "_".
     */
    private String getExtString() {
        String s1 = getExtMain() == null ? "" : getExtMain().extUuid;
        String s2 = getExtType() != null ? getExtType() : "";

        String extString = s1 + "_" + s2;

        return extString;
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // The removal must use the same key as getInitialParam, so both go through getExtString.
        super.onCatalystInstanceDestroy();

        // 清空扩展初始化参数
        ExtInitialParamsStore.getInstance().removeExtInitialParams(getExtString());
    }

    public static String replaceByHttps(String originUrl) {
        String newUrl = originUrl;
        if (!TextUtils.isEmpty(originUrl) && originUrl.startsWith("http") && !originUrl.startsWith("https")) {
            newUrl = originUrl.replaceFirst("http", "https");
        }
        return newUrl;
    }

    @ReactMethod
    public void getExtInfo(Promise promise) {
        if (!tryCall("extsdk.env.getExtInfo", promise)) {
            return;
        }

        ExtMain extMainInfo = getExtMain();
        String extType = getExtType();
        // Both the ext record and its type are required; either missing rejects the whole call.
        if (extMainInfo == null || extType == null) {
            ReactPromiseUtils.reject(promise, -1, "ext info is null");
            return;
        }
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("extUuid", extMainInfo.extUuid);
        writableMap.putString("extName", extMainInfo.extName);
        writableMap.putString("extVersion", extMainInfo.extVersionDetail.extVersion);
        writableMap.putInt("extVersionType", extMainInfo.extVersionDetail.extVersionType);
        writableMap.putString("extLogo", replaceByHttps(extMainInfo.extVersionDetail.extLogo));
        writableMap.putString("extIcon", replaceByHttps(extMainInfo.extVersionDetail.extIcon));
        writableMap.putString("extType", extType);
        ReactPromiseUtils.resolve(promise, writableMap);
    }

    @ReactMethod
    public void getHostInfo(Promise promise) {
        if (!tryCall("extsdk.env.getHostInfo", promise)) {
            return;
        }

        MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (miniAppInfo == null) {
            ReactPromiseUtils.reject(promise, -1, "ext info is null");
            return;
        }

        String rnBaseUrl = null;

        // A "rnbaseurl" query parameter on the extension's open URL takes precedence. Opaque URIs
        // carry no query, so they are skipped.
        String extOpenUrl = getExtOpenUrl();
        if (extOpenUrl != null && !TextUtils.isEmpty(extOpenUrl)) {
            Uri openUri = Uri.parse(extOpenUrl);
            if (openUri != null && !openUri.isOpaque()) {
                rnBaseUrl = openUri.getQueryParameter("rnbaseurl");
            }
        }

        // Falls back to the base bundle's download URL; if neither source gives a value,
        // baseVersion is sent as null.
        if (rnBaseUrl == null) {
            HYRNAppBundleConfig hyrnAppBundleConfig = HYRNBundleManager.getInstance().getExtBaseBundleConfig();
            if (hyrnAppBundleConfig != null) {
                rnBaseUrl = hyrnAppBundleConfig.downloadUrl;
            }
        }

        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("name", MiniAppHostProxy.getImpl(miniAppInfo.sHostId).getHost().getName());
        writableMap.putString("platform", MiniAppHostProxy.getImpl(miniAppInfo.sHostId).getHost().getPlatform());
        writableMap.putString("version", MiniAppHostProxy.getImpl(miniAppInfo.sHostId).getHost().getVersion());
        writableMap.putString("baseVersion", rnBaseUrl);
        ReactPromiseUtils.resolve(promise, writableMap);
    }

    @ReactMethod
    public void getInitialParam(Promise promise) {
        if (!tryCall("extsdk.env.getInitialParam", promise)) {
            return;
        }
        // Starts from getExtInitialParam and overlays the stored params, so a stored entry
        // replaces a value under the same key. Null keys and null values are skipped.
        WritableMap writableMap = getExtInitialParam();
        Map<String, String> initialParamMap = ExtInitialParamsStore.getInstance().getExtInitialParams(getExtString());
        if (initialParamMap != null) {
            for (String key : MapUtils.keySet(initialParamMap)) {
                if (key == null || !MapUtils.containsKey(initialParamMap, key, false) || MapUtils.getOrNull(initialParamMap, key) == null) {
                    continue;
                }
                writableMap.putString(key, MapUtils.get(initialParamMap, key, ""));
            }
        }
        ReactPromiseUtils.resolve(promise, writableMap);
    }

    @ReactMethod
    public void getVersionType(Promise promise) {
        if (!tryCall("extsdk.env.getVersionType", promise)) {
            return;
        }

        ExtMain extMainInfo = getExtMain();
        if (extMainInfo == null) {
            // Uses reject code 9019 here, not the -1 that the other methods use for missing ext
            // info.
            ReactPromiseUtils.reject(promise, 9019, "ext info is null");
            return;
        }
        WritableMap writableMap = Arguments.createMap();
        // This reads versionType from extVersionDetail, as getExtInfo does.
        writableMap.putInt("versionType", extMainInfo.extVersionDetail.extVersionType);
        ReactPromiseUtils.resolve(promise, writableMap);
    }
}
