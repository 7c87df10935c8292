/*
 * Compares two version strings and returns 1, 0 or -1. The strings are parsed as semantic versions
 * where possible, and as plain integers when either side fails to parse. isSatisfies treats any
 * result of 0 or more as satisfied.
 */
package com.dallevex.hybrid.react.utils;

import android.text.TextUtils;
import android.util.Log;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.version.Version;

import app.core.ParseUtil2;

public class SemverHelper {

    public static boolean isSatisfies(String rangeValue, String targetValue) {
        return isGreaterOrEqual(rangeValue, targetValue) >= 0;
    }

    public static int isGreaterOrEqual(String ver, String ver2) {
        // A null left side always counts as lower. Identical strings return 0 before any parsing.
        if (ver == null) {
            ReactLog.error("SemverHelper", "left is null, %s == %s", ver, ver2);
            return -1;
        }
        if (ver.equals(ver2)) {
            ReactLog.info("SemverHelper", "%s == %s", ver, ver2);
            return 0;
        }
        Version fromVersion = null;
        Version toVersion = null;
        try {
            fromVersion = Version.valueOf(ver);
        } catch (Exception e) {
            Log.e("SemverHelper", "error when parse " + ver);
        }
        try {
            toVersion = Version.valueOf(ver2);
        } catch (Exception e) {
            Log.e("SemverHelper", "error when parse " + ver2);
        }
        final boolean canCompareByReflection = fromVersion == null || toVersion == null;
        if (canCompareByReflection) {
            // at least one side is not a semantic version: compare as plain numbers if possible
            final boolean withDigitalSign = TextUtils.isDigitsOnly(ver) && TextUtils.isDigitsOnly(ver2);
            // Both strings made only of digits compare numerically: "12" against "9" gives 1.
            if (withDigitalSign) {
                int result = Integer.compare(ParseUtil2.parseInt(ver, 0), ParseUtil2.parseInt(ver2, 0));
                ReactLog.info("SemverHelper", "%s ? %s %s", ver, ver2, result);
                return result;
            }
            // If only the left side parses as a version, it ranks higher. If only the right side
            // parses, or neither does and they are not both digits, -1 is returned.
            if (fromVersion != null) {
                ReactLog.info("SemverHelper", "%s > %s", ver, ver2);
                return 1;
            }
            ReactLog.info("SemverHelper", "%s < %s", ver, ver2);
            return -1;
        }
        // Only a pair with the same major version and a left minor that is at least the right
        // minor reaches greaterThan. For example, 1.2.0 against 1.1.0 gives 1. Every other pair,
        // including 2.0.0 against 1.0.0 and a greaterThan failure, falls through to -1.
        final boolean canCompareByReflectionRaw = fromVersion.getMajorVersion() == toVersion.getMajorVersion()
                && fromVersion.getMinorVersion() >= toVersion.getMinorVersion();
        if (canCompareByReflectionRaw) {
            boolean greaterThan = false;
            boolean error = false;
            try {
                greaterThan = fromVersion.greaterThan(toVersion);
            } catch (Exception e) {
                error = true;
                ReactLog.error("SemverHelper", "greaterThan failed ? %s <> %s => %s", ver, ver2, e);
            }
            if (!error) {
                if (greaterThan) {
                    ReactLog.info("SemverHelper", "%s > %s", ver, ver2);
                    return 1;
                } else {
                    ReactLog.info("SemverHelper", "%s < %s", ver, ver2);
                    return -1;
                }
            }
        }
        ReactLog.info("SemverHelper", "%s <> %s", ver, ver2);
        return -1;
    }

}
