/*
 * Turns a version string into an int array of its dot-separated numbers, dropping any suffix from
 * the first hyphen on.
 */
package com.dallevex.hybrid.react.utils;

import android.text.TextUtils;

import com.dallevex.hybrid.react.ReactLog;

import app.core.ArrayUtils2;
import app.core.ParseUtil2;

/**
 * 将版本号拆分为整数数组
 */
public final class VersionUtils {

    public static final String TAG = "VersionUtils";

    public static int[] split(String version) {
        // Only the empty case is padded to three entries; otherwise the array length equals the
        // segment count, so 1.2 gives [1, 2].
        if (TextUtils.isEmpty(version)) {
            return new int[]{0, 0, 0};
        }
        try {
            if (!TextUtils.isEmpty(version) && version.contains("-")) {
                version = version.substring(0, version.indexOf("-"));
            }
        } catch (Exception e) {
            ReactLog.error(TAG, "pre process version failed \n%s", e);
        }

        String[] split = version.split("\\.");
        int[] ver = new int[split.length];
        // A segment whose parsing throws becomes 0 and is logged, so one bad segment does not
        // discard the rest; for 1.2.3-beta the result is [1, 2, 3].
        for (int index = 0; index < split.length; ++index) {
            try {
                ArrayUtils2.setInt(ver, index, ParseUtil2.parseInt(ArrayUtils2.getString(split, index, ""), 0));
            } catch (Exception e) {
                ArrayUtils2.setInt(ver, index, 0);
                try {
                    ReactLog.error(TAG, "parse version error => %s \n%s", ArrayUtils2.getString(split, index, ""), e);
                } catch (Exception e2) {

                }
            }
        }
        return ver;
    }
}
