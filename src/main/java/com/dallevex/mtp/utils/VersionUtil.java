package com.dallevex.mtp.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class VersionUtil {

    public static String getLocalName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static Ver getLocalVer(Context context) {
        Ver ver = getVerFromStr(getLocalName(context));
        return ver == null ? new Ver() : ver;
    }

    /**
     * "x.y.z" 取前三段数字，格式不对返回 null
     */
    public static Ver getVerFromStr(String version) {
        if (version == null) {
            return null;
        }
        String[] parts = version.trim().split("\\.");
        if (parts.length < 3) {
            return null;
        }
        try {
            Ver ver = new Ver();
            ver.mMajor = Integer.parseInt(parts[0]);
            ver.mMinor = Integer.parseInt(parts[1]);
            ver.mBuild = Integer.parseInt(parts[2].replaceAll("\\D.*$", ""));
            return ver;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static boolean isSupportNestedFragment() {
        return after(Build.VERSION_CODES.JELLY_BEAN);
    }

    public static boolean after(int sdkInt) {
        return Build.VERSION.SDK_INT > sdkInt;
    }
}
