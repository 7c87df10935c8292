/*
 * Gives JS the constants it needs for error-log reporting. It sets every string key to "" first
 * and fills in real values only when a non-dev bridge exists. Those values are the DSN from the
 * isolation's sentry handler, chosen by bridge type and the "rnbusi" value in the load config URI,
 * plus the base and business bundle fields. appVersion, osVersion and deviceType are always added.
 */
package com.dallevex.hybrid.react.modules;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.core.IReactSentryHandler;
import com.dallevex.hybrid.react.core.ReactBridgeBaseJavaModule;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.mtp.api.MTPApi;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

/**
 * 向js侧提供错误日志上报所需的常量
 */
@Deprecated
public class HYRNSentry extends ReactBridgeBaseJavaModule {
    public static final String APP_VERSION = String.format("%s.%s"
            , !TextUtils.isEmpty(MTPApi.ENVVAR.getVersionName()) ? (MTPApi.ENVVAR.getVersionName().indexOf('-') != -1 ? MTPApi.ENVVAR.getVersionName().substring(0, MTPApi.ENVVAR.getVersionName().indexOf('-')) : MTPApi.ENVVAR.getVersionName()) : "0.0.0"
            , MTPApi.ENVVAR.getHotFixVersionCode()
    );

    public HYRNSentry(@NonNull ReactApplicationContext reactContext,@NonNull ReactInstanceManager reactInstanceManager) {
        super(reactContext,reactInstanceManager);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> constants = new HashMap<>();
        HYRNBridge bridge = getBridge();
        // These defaults make sure JS always gets every key, even with no bridge or in dev mode.
        MapUtils.put(constants, "dsn", "");
        MapUtils.put(constants, "moduleName", "");
        MapUtils.put(constants, "entryName", "");
        MapUtils.put(constants, "baseVersion", "");
        MapUtils.put(constants, "busiVersion", "");
        MapUtils.put(constants, "baseDownloadUrl", "");
        MapUtils.put(constants, "busiDownloadUrl", "");
        // Dev bridges keep the empty defaults.
        if (bridge != null && !bridge.isDev()) {
            HYRNBusinessLoadConfig businessLoadConfig = bridge.getBusinessLoadConfig(null);
            // A missing load config passes a null URI into readString.
            String busiCode = ReactUriHelper.readString(businessLoadConfig == null ? null : businessLoadConfig.uri, "rnbusi");
            String busikey = BusiKeyHelper.getKey(bridge);
            IReactSentryHandler sentryHandler = HYReactIsolation.getImpl(busikey).getSentryHandler();
            if (sentryHandler != null) {
                // A null DSN leaves the "" default in place.
                String dsn = sentryHandler.getDsn(bridge.type, busiCode);
                if (dsn != null) {
                    MapUtils.put(constants, "dsn", dsn);
                }
            }
            HYRNAppBundleConfig baseConfig = bridge.mBaseConfig;
            HYRNAppBundleConfig busiConfig = businessLoadConfig == null ? null : businessLoadConfig.mBusiConfig;
            // Each bundle field is copied only when both its config and its value are non-null.
            // Otherwise the "" default stays.
            if (baseConfig != null && baseConfig.version != null) {
                MapUtils.put(constants, "baseVersion", baseConfig.version);
            }
            if (baseConfig != null && baseConfig.downloadUrl != null) {
                MapUtils.put(constants, "baseDownloadUrl", baseConfig.downloadUrl);
            }
            if (busiConfig != null && busiConfig.moduleName != null) {
                MapUtils.put(constants, "moduleName", busiConfig.moduleName);
            }
            if (busiConfig != null && busiConfig.entry != null) {
                MapUtils.put(constants, "entryName", busiConfig.entry);
            }
            if (busiConfig != null && busiConfig.version != null) {
                MapUtils.put(constants, "busiVersion", busiConfig.version);
            }
            if (busiConfig != null && busiConfig.downloadUrl != null) {
                MapUtils.put(constants, "busiDownloadUrl", busiConfig.downloadUrl);
            }
        }
        MapUtils.put(constants, "appVersion", APP_VERSION);
        // The SDK level as a string, for example "33".
        MapUtils.put(constants, "osVersion", Integer.toString(Build.VERSION.SDK_INT));
        // Brand and model joined by '_'.
        MapUtils.put(constants, "deviceType", SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel());
        return constants;
    }

    @NonNull
    @Override
    public String getName() {
        // The JS module name is written as a literal here rather than taken from a constant.
        return "HYRNSentry";
    }
}
