/*
 * Decides whether a bundle config's version can run on this engine. A base bundle must share its
 * first version number with ReactConstants.ENGINE_SDK_VERSION. A business bundle must have a
 * three-part version and must also pass the same check for its base bundle. An empty version, or a
 * null config, passes.
 */
package com.dallevex.hybrid.react.utils;

import android.text.TextUtils;

import com.dallevex.hybrid.react.ReactConstants;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

import app.core.ArrayUtils2;

public final class ReactVersionHelper {

    public static synchronized boolean isConfigVersionMatch(HYRNAppBundleConfig config) {
        if (config == null) {
            return true;
        }
        if (config.isBaseBundle()) {
            if (!TextUtils.isEmpty(config.version) && !isEngineCompat(config.version)) {
                return false;
            }
        } else {
            if (!TextUtils.isEmpty(config.version) && !isRNBusinessVersionMatch(config.version)) {
                return false;
            }
            // 检查对应的base bundle版本是否符合
            return isConfigVersionMatch(config.baseBundle);
        }
        return true;
    }

    public static synchronized boolean isEngineCompat(String version) {
        // Only the first number of each side is compared, with 0 as the fallback when a side has
        // none. A version with no parts at all fails.
        int[] arr = VersionUtils.split(version);
        if (arr.length > 0) {
            return ArrayUtils2.getInt(arr, 0, 0) == ArrayUtils2.getInt(ReactConstants.ENGINE_SDK_VERSION, 0, 0);
        }
        return false;
    }

    public static synchronized boolean isRNBusinessVersionMatch(String version) {
        // Checks only that VersionUtils.split yields exactly three numbers, not their values.
        return VersionUtils.split(version).length == 3;
    }

}
