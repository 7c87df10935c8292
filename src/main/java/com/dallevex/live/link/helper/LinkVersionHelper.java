/*
 * Compares dotted version strings, pulls the version field out of an &-separated UA string, and
 * checks a UA against per-platform minimum versions; checkUa calls parseUaVersion and then
 * compareVersions.
 */
package com.dallevex.live.link.helper;

import android.text.TextUtils;

import com.duowan.auk.NoProguard;

import java.util.List;

import app.core.SafeArrays;

/**
 * 链麦版本比较
 */
public class LinkVersionHelper {

    /**
     * 比较版本：先比较每段长度，再按字符串比较，各段相同时段数多者为大
     */
    public static int compareVersions(String version1, String version2) {
        // A null on either side returns 0, which the >= 0 test in checkUa treats as passing.
        if (version1 == null || version2 == null) {
            return 0;
        }
        String[] levels1 = version1.split("\\.");
        String[] levels2 = version2.split("\\.");

        int length = Math.min(levels1.length, levels2.length);
        for (int i = 0; i < length; i++) {
            // Segment lengths are compared first, so digit segments without leading zeros order
            // numerically: "10" against "9" gives 2 - 1 = 1, where plain string order would put
            // "9" first.
            int v1 = SafeArrays.getString(levels1, i, "").length();
            int v2 = SafeArrays.getString(levels2, i, "").length();
            int result = v1 - v2;
            if (result != 0) {
                return result;
            }

            // Segments of equal length fall back to string order, so "12" against "13" is
            // negative.
            result = SafeArrays.getString(levels1, i, "").compareTo(SafeArrays.getString(levels2, i, ""));
            if (result != 0) {
                return result;
            }
        }
        // When all shared segments match, the one with more segments is larger, so "1.2.0" against
        // "1.2" returns 1.
        return levels1.length - levels2.length;
    }

    /**
     * 获取uaversion（ua中以&分隔的第二段）
     */
    public static String parseUaVersion(String uaInfo) {
        if (TextUtils.isEmpty(uaInfo)) {
            return null;
        }

        String[] params = uaInfo.split("&");
        if (params.length >= 1) {
            return SafeArrays.getString(params, 1, "");
        }
        return null;
    }

    /**
     * 检查ua是否满足
     */
    public static boolean checkUa(String ua, List<UaLimitData> minUaVersions) {
        String uaVersion = parseUaVersion(ua);
        if (TextUtils.isEmpty(uaVersion)) {
            return false;
        }
        if (minUaVersions == null) {
            return false;
        }

        // Only the first entry whose platform text occurs anywhere in the full UA decides the
        // result; if no entry matches, the method returns false.
        for (UaLimitData minVersionData : minUaVersions) {
            if (!ua.contains(minVersionData.platform)) {
                //不认识的就跳过
                continue;
            }
            return compareVersions(uaVersion, minVersionData.version) >= 0;
        }
        return false;
    }

    public class UaLimitData implements NoProguard {
        public String platform;
        public String version;
    }
}
