/*
 * Compares dotted numeric version strings. Each string is split on dots into an array of longs,
 * and the arrays are compared element by element. When all shared parts are equal, the longer
 * array counts as the higher version.
 */
package com.dallevex.lizard.sdk.manager;

import com.dallevex.lizard.sdk.log.LizardLog;
import com.dallevex.mtp.utils.FP;

/**
 * 版本比较
 */

public class LZCompareUtils {
    public static final String TAG = "LZCompareUtils";

    /**
     * 版本比较
     *
     * @param strV1 "1.0.1"
     * @param strV2 "1.0.0"
     * @return 0 : equal; 1 : v1 > v2; -1 : v1 < v2
     */
    public static int compare(String strV1, String strV2) {
        // Example: "1.2.10" against "1.2.9" gives [1,2,10] and [1,2,9]; the third parts decide, so
        // the result is 1.
        return compare(split(strV1), split(strV2));
    }

    /**
     * An empty input yields an empty array. A part that does not parse, such as "beta" in
     * "1.beta", is logged and counted as 0, giving [1,0].
     */
    public static long[] split(String strV) {
        if (FP.empty(strV)) {
            return new long[0];
        }
        String[] parts = strV.split("\\.");
        long[] nums = new long[parts.length];
        for (int i = 0; i < parts.length; ++i) {
            long number = 0;
            try {
                number = Long.parseLong(parts[i]);
            } catch (Exception e) {
                LizardLog.error(TAG, "parse version error => %s\n%s", parts[i], e);
            }
            nums[i] = number;
        }
        return nums;
    }

    public static int min(int a, int b) {
        return a - b > 0 ? b : a;
    }

    /**
     * When the shared prefix matches, length decides: [1,0] against [1,0,0] returns -1, so "1.0"
     * ranks below "1.0.0".
     */
    public static int compare(long[] v1, long[] v2) {
        int min_len = min(v1.length, v2.length);
        for (int i = 0; i < min_len; ++i) {
            if (v1[i] - v2[i] != 0) {
                long diff = v1[i] - v2[i];
                return diff == 0 ? 0 : diff > 0 ? 1 : -1;
            }
        }
        if (v1.length > min_len) {
            return 1;
        }
        if (v2.length > min_len) {
            return -1;
        }
        return 0;
    }
}
