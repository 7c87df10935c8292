/*
 * A native module registered as BlankScreenManager that lets JavaScript report a React Native
 * blank screen. Each report gathers the bundle name, its business entry name, the base bundle
 * version, the bundle's own version, the app version and a mini-app flag. It packs them into a
 * ReactBlankScreenStat and hands that to the monitor center service. Lookups that need the bridge
 * fall back to an empty string or false when no bridge is available.
 */
package com.duowan.kiwi.hybrid.common.biz.react.modules;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.biz.report.monitor.api.ReactBlankScreenStat;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.core.ReactBridgeBaseJavaModule;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.utils.ReactHelper;

import app.core.ServiceCenter2;

@SuppressWarnings("unused")
public class HYRNBlankScreenManager extends ReactBridgeBaseJavaModule {

    public static final String REACT_CLASS = "BlankScreenManager";

    /** 格式固定为 {version}.{hotfixVersion} */
    public static final String APP_VERSION;
    static {
        String baseVersion;
        if (!TextUtils.isEmpty(ArkValue.versionName())) {
            int suffixIndex = ArkValue.versionName().indexOf('-');
            baseVersion = suffixIndex != -1 ? ArkValue.versionName().substring(0, suffixIndex) : ArkValue.versionName();
        } else {
            baseVersion = "0.0.0";
        }
        APP_VERSION = String.format("%s.%s", baseVersion, ArkValue.hotfixVersion());
    }

    public HYRNBlankScreenManager(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Nullable
    private HYRNAppBundleConfig getBaseBundleConfig() {
        // Returns null when there is no bridge, so callers must handle a missing base config.
        HYRNBridge bridge = getBridgeCompat();
        return bridge != null ? bridge.mBaseConfig : null;
    }

    @NonNull
    private String getBaseBundleVersionSafely() {
        HYRNAppBundleConfig baseConfig = getBaseBundleConfig();
        // Turns both a missing config and a missing version into an empty string, so the report
        // always carries a non-null value.
        return (baseConfig != null && baseConfig.version != null) ? baseConfig.version : "";
    }

    private boolean isMiniApp() {
        HYRNBridge bridge = getBridgeCompat();
        // The business load config is looked up with a null argument. A missing bridge, config or
        // business config all count as not a mini app.
        final HYRNBusinessLoadConfig loadConfig = bridge != null ? getBridgeCompat().getBusinessLoadConfig(null) : null;
        if (loadConfig != null && loadConfig.mBusiConfig != null) {
            return loadConfig.mBusiConfig.isExtApp();
        }
        return false;
    }

    /**
     * 上报 ReactNative 白屏统计
     */
    @ReactMethod
    public void report(ReadableMap info) {
        // Delegates with no module id, so the bundle name comes from the current module.
        report_withId(info, null);
    }

    /**
     * 上报 ReactNative 白屏统计
     *
     * @param mid  Module Id
     */
    @ReactMethod
    public void report_withId(ReadableMap info, String mid) {
        // With an empty or null module id, the current module name is used; otherwise the name is
        // resolved from the given id. That bundle name then drives the entry name and version
        // lookups below.
        final String bundleName = TextUtils.isEmpty(mid) ? getModuleNameSafely() : ReactHelper.getModuleNameWithModuleId(mid);
        final String businessName = getEntryNameSafely(bundleName);
        final String baseBundleVersion = getBaseBundleVersionSafely();
        final String reactRnVersion = getVersion(bundleName);

        // The mini-app flag is sent as 1 or 0, and the last constructor argument is always 1.
        final int isExtApp = isMiniApp() ? 1 : 0;
        ReactBlankScreenStat blankScreenStat = new ReactBlankScreenStat(
                bundleName,
                businessName,
                baseBundleVersion,
                reactRnVersion,
                APP_VERSION,
                isExtApp,
                1
        );
        ServiceCenter2.getService(IMonitorCenter.class).reportReactBlankScreen(blankScreenStat);
    }
}
