/*
 * Offers a license check that ignores its context and asset path and returns false.
 */
package com.dallevex.ai.adapt.utils;

import android.content.Context;

public class YTLicenseUtils {
    public static final String TAG = "YTLicenseUtils";

    public static boolean checkLicenseFromAssets(Context context, String assetsPath) {
        // 直接返回false
        return false;
    }
}
