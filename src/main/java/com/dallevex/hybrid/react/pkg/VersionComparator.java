/*
 * Orders bundle configs by dotted numeric version, highest first. split turns "1.10.2" into [1,
 * 10, 2], so parts compare as numbers and 1.10 ranks above 1.9, unlike a string comparison.
 */
package com.dallevex.hybrid.react.pkg;

import com.dallevex.hybrid.react.ReactLog;

import java.util.Comparator;

import app.core.ArrayUtils2;
import app.core.ParseUtil2;

public class VersionComparator implements Comparator<HYRNAppBundleConfig> {
    public static final String TAG = "VersionComparator";

    @Override
    public int compare(HYRNAppBundleConfig target, HYRNAppBundleConfig candidate) {
        // The arguments are passed swapped, so a higher target version returns -1 and sorts first:
        // "2.0" vs "1.0" compares [1,0] with [2,0], and 1-2 makes -1.
        return compare(split(candidate.version), split(target.version));
    }

    /**
     * Splits on literal dots; a part whose parse throws is logged and stored as 0.
     */
    public static long[] split(String version) {
        String[] oldVersionSplit = version.split("\\.");
        long[] oldVersionSplitLong = new long[oldVersionSplit.length];
        for (int i = 0; i < oldVersionSplit.length; i++) {
            try {
                ArrayUtils2.setLong(oldVersionSplitLong, i, ParseUtil2.parseLong(ArrayUtils2.getString(oldVersionSplit, i, ""), 0L));
            } catch (Exception e) {
                ArrayUtils2.setLong(oldVersionSplitLong, i, 0L);
                ReactLog.error(TAG, "parse version error => %s\n%s", ArrayUtils2.getString(oldVersionSplit, i, ""), e);
            }
        }
        return oldVersionSplitLong;
    }


    /**
     * The first differing part decides the result. If all shared parts are equal the longer array
     * is greater, so [1,2,0] vs [1,2] returns 1, and equal lengths return 0.
     */
    public static int compare(long[] target, long[] candidate) {
        int minLength = min(target.length, candidate.length);
        for (int i = 0; i < minLength; i++) {
            if ((ArrayUtils2.getLong(target, i, 0) - ArrayUtils2.getLong(candidate, i, 0)) == 0) {
                continue;
            }
            long result = ArrayUtils2.getLong(target, i, 0) - ArrayUtils2.getLong(candidate, i, 0);
            if (result == 0) {
                return 0;
            } else {
                return result > 0 ? 1 : -1;
            }
        }
        if (target.length > minLength) {
            //target大
            return 1;
        } else if (candidate.length > minLength) {
            //candidate大
            return -1;
        } else {
            //相等
            return 0;
        }
    }


    /**
     * Returns the smaller of the two lengths; on a tie it returns a.
     */
    public static int min(int a, int b) {
        return (a - b > 0) ? b : a;
    }
}
