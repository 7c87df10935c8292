/*
 * Reports whether the current device model runs the exact Android release that a model-to-release
 * blacklist pairs with it.
 */
package com.duowan.ark.util.system;

import android.os.Build;
import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;

import java.util.HashMap;
import java.util.Map;

public class MeiZuUtil {

    /**
     * Keyed by model name, so each model can list only one release string.
     */
    public static Map<String, String> mBlackList = new HashMap<>();

    static {
        mBlackList.put("M351", "4.4.4");
    }

    public static boolean needFilter() {
        String model = SystemInfoUtils.getModel();
        String version = Build.VERSION.RELEASE;

        // A missing model or release never matches.
        if (TextUtils.isEmpty(model) || TextUtils.isEmpty(version)) {
            return false;
        }

        String filterVersion = mBlackList.get(model);

        // Needs exact string equality: model M351 on 4.4.4 returns true, on 4.4.2 false.
        if (!TextUtils.isEmpty(filterVersion) && filterVersion.equals(version)) {
            return true;
        } else {
            return false;
        }
    }
}
