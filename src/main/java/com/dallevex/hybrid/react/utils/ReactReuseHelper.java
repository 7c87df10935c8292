/*
 * Sends bundle-reuse commands to the JS module HYReuseBridge of a bridge's current React context.
 * Each method reads names and versions from config.mBusiConfig, so config and its mBusiConfig must
 * be non-null. When the bridge, its manager or its current context is null, the call is skipped
 * silently with no error.
 */
package com.dallevex.hybrid.react.utils;

import android.text.TextUtils;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.modules.jsmodule.HYReuseBridge;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

public final class ReactReuseHelper {

    public static void addModuleID(HYRNBridge bridge, HYRNBusinessLoadConfig config) {
        // config is dereferenced before the bridge check, so a null config throws even when the
        // bridge is unusable.
        final HYRNAppBundleConfig busiConfig = config.mBusiConfig;
        final String name = busiConfig.moduleName;
        final String version = busiConfig.version;

        if (bridge != null
                && bridge.manager != null
                && bridge.manager.getCurrentReactContext() != null) {
            // The tag counter advances only when the call actually reaches JS. For example,
            // mTagIndex 0 becomes 1 and "1" is sent, so the tags sent for one config run 1, 2, 3
            // and on with no gaps.
            ++config.mTagIndex;
            bridge.manager.getCurrentReactContext()
                    .getJSModule(HYReuseBridge.class)
                    .addModuleID(name, version, String.valueOf(config.mTagIndex));
        }
    }

    public static void removeBusi(HYRNBridge bridge, HYRNBusinessLoadConfig config) {
        String busiName = config.mBusiConfig.moduleName;
        if (!TextUtils.isEmpty(busiName)) {
            // Both prefixes are five characters long, so cutting "kiwi-".length() removes either
            // one: "live-game" becomes "game".
            if (busiName.startsWith("kiwi-") || busiName.startsWith("live-")) {
                busiName = busiName.substring("kiwi-".length());
            }
        }

        if (bridge != null
                && bridge.manager != null
                && bridge.manager.getCurrentReactContext() != null) {
            bridge.manager.getCurrentReactContext()
                    .getJSModule(HYReuseBridge.class)
                    .removeBusi(busiName);
        }
    }

    public static void requireIndex(HYRNBridge bridge, HYRNBusinessLoadConfig config) {
        final HYRNAppBundleConfig busiConfig = config.mBusiConfig;
        String busiName = busiConfig.moduleName;
        String busiVersion = busiConfig.version;

        if (!TextUtils.isEmpty(busiVersion)) {
            // Keeps everything after the first hyphen: "abc-1.2.3" becomes "1.2.3", and
            // "1.0.0-beta-2" becomes "beta-2". A version without a hyphen is sent unchanged.
            if (busiVersion.contains("-")) {
                busiVersion = busiVersion.substring(busiVersion.indexOf("-") + 1);
            }
        }
        if (!TextUtils.isEmpty(busiName)) {
            if (busiName.startsWith("kiwi-") || busiName.startsWith("live-")) {
                busiName = busiName.substring("kiwi-".length());
            }
        }

        if (bridge != null
                && bridge.manager != null
                && bridge.manager.getCurrentReactContext() != null) {
            bridge.manager.getCurrentReactContext()
                    .getJSModule(HYReuseBridge.class)
                    .requireIndex(busiName, busiVersion);
        }
    }

}
