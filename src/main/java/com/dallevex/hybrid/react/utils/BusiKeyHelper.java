package com.dallevex.hybrid.react.utils;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

/**
 * 获取当前 HYRNBridge 业务名帮助工具类
 */

public class BusiKeyHelper {

    public static final String TAG = "BusiKeyHelper";

    /**
     * give a first try if you want to find busiKey
     * base bundle 取 moduleName，否则取 baseBundle 的 moduleName，再否则取 busi
     */
    @NonNull
    public static String getKey(HYRNAppBundleConfig bundleConfig) {
        // Lookup order: the module name of a base bundle, then the module name of its baseBundle,
        // then busi for non-base bundles.
        if (bundleConfig.isBaseBundle() && bundleConfig.moduleName != null) {
            return bundleConfig.moduleName;
        }

        if (bundleConfig.baseBundle != null && bundleConfig.baseBundle.moduleName != null) {
            return bundleConfig.baseBundle.moduleName;
        }

        if (!bundleConfig.isBaseBundle() && bundleConfig.busi != null) {
            return bundleConfig.busi;
        }

        ReactLog.error(TAG, "can not find busiName");
        // An empty key is returned instead of null to honour @NonNull, so callers must treat "" as
        // not found.
        return "";
    }

    @NonNull
    public static String getKey(Uri debugUrl) {
        String moduleName = ReactUriHelper.readString(debugUrl, "rnbusi");
        // rnext picks the ext base module when rnbusi is absent; the default 0 picks the normal
        // base module.
        int ext = ReactUriHelper.readInt(debugUrl, "rnext", 0);
        if (moduleName == null) {
            if (ext == 0) {
                return HYReact.getDefaultBaseModuleName();
            } else {
                return HYReact.getDefaultExtBaseModuleName();
            }
        }

        return moduleName;
    }


    /**
     * 这个方法是取 busiKey 精准匹配方法，业务层的 busiKey 获取方法除了启动入口
     * 基本都可用这个方法
     * 1. debug uri 中 rnbusi 字段值
     * 2. 执行后 bridge 中 mBusiConfig
     * 3. bridge -> mBaseConfig
     * 4. 正在下载的 config
     * 5. bridge -> busiKey
     */
    @NonNull
    public static String getKey(@NonNull HYRNBridge bridge) {
        // The null check stays despite @NonNull because callers can still pass null at runtime.
        if (bridge == null) return "";
        if (bridge.isDev()) {
            return  getKey(bridge.debugUri);
        } else {
            HYRNBusinessLoadConfig processor = bridge.getBusinessLoadConfig(null);
            HYRNAppBundleConfig bundleConfig = processor == null ? null : processor.mBusiConfig;
            if (bundleConfig != null) {
                String key = getKey(bundleConfig);
                // getKey(bundleConfig) never returns null, so an empty key from the busi config
                // falls through to the later sources.
                if (!key.isEmpty()) {
                    return key;
                }
            }

            // try to find module name from base bundle
            HYRNAppBundleConfig baseBundleConfig = bridge.mBaseConfig;
            if (baseBundleConfig != null) {
                String key = getKey(baseBundleConfig);
                if (!key.isEmpty()) {
                    return key;
                }
            }

            // try to find module name from downloading config
            bundleConfig = processor == null ? null : processor.getDownloadingConfig();
            if (bundleConfig != null) {
                String key = getKey(bundleConfig);
                if (!key.isEmpty()) {
                    return key;
                }
            }

            if (bridge.busiKey != null) {
                return bridge.busiKey;
            }
        }

        ReactLog.error(TAG, "can not find busiName by bridge");
        return "";
    }

}
