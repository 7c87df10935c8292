/*
 * Provides device and app helpers for the rest of the program: it reads this or another app's
 * package details, hashes bytes to lowercase MD5 hex, reads Android system properties through
 * reflection, and detects Harmony, Black Shark, Xiaomi/Redmi and MIUI devices. The signature and
 * auth-data helpers all go through md5. Every method catches its own failures and returns an empty
 * string or false instead of throwing.
 */
package com.sydarel.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;

import java.lang.reflect.Method;
import java.security.MessageDigest;

public class HuyaAppUtils {
    /**
     * Compared case-sensitively against the brand string reported by the Huawei BuildEx class.
     */
    public static final String HARMONY_OS = "harmony";

    /**
     * Calls the hidden static SystemProperties.get(key, default) by reflection. If reflection
     * fails or the result is null, it returns "" rather than defaultValue.
     */
    public static String sysProperty(String key, String defaultValue) {
        String value = null;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            value = (String) method.invoke(clazz, key, defaultValue);
        } catch (Exception e) {
            HuyaUdbLogUtils.eString("sysProperty", "System property invoke error: " + e);
        }
        return value != null ? value : "";
    }

    /**
     * Returns the versionName of the calling app's own package, or "" if the package lookup
     * throws.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Looks up the context's own package and returns the name stored in its PackageInfo, or "" on
     * any exception.
     */
    public static String getPackageName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Hashes the first signing certificate of the calling app. Because Throwable is caught, an
     * empty or null signatures array yields "" rather than a crash.
     */
    public static String getSignatureString(Context context) {
        String signature = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            signature = md5(packageInfo.signatures[0].toByteArray());
        } catch (Throwable t) {
        }
        return signature;
    }

    /**
     * Each digest byte is masked to 0..255 and written as two hex digits, so a full digest becomes
     * 32 lowercase characters. For example, 0x0A gives "a", which is padded to "0a", and -1 gives
     * "ff". A null input or a missing MD5 provider throws before the loop, so the result is "".
     */
    public static String md5(byte[] b) {
        StringBuffer buf = new StringBuffer();
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.reset();
            messagedigest.update(b);
            byte[] digest = messagedigest.digest();
            for (int i = 0; i < digest.length; i++) {
                if (Integer.toHexString(digest[i] & 255).length() == 1) {
                    buf.append("0");
                    buf.append(Integer.toHexString(digest[i] & 255));
                } else {
                    buf.append(Integer.toHexString(digest[i] & 255));
                }
            }
        } catch (Throwable th) {
        }
        return buf.toString();
    }

    /**
     * Same as the single-argument overload, but for any installed package. An uninstalled package
     * throws NameNotFoundException, which is caught, so the result is "".
     */
    public static String getSignatureString(Context context, String packageName) {
        String signature = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            signature = md5(packageInfo.signatures[0].toByteArray());
        } catch (Throwable th) {
        }
        return signature;
    }

    /**
     * Joins the three values with underscores before hashing, e.g. ("a","b","c") becomes "a_b_c".
     * Null arguments are formatted as "null". The bytes come from the platform default charset.
     */
    public static String getAuthEncryptedData(String appid, String token, String type) {
        StringBuilder sbFormat = new StringBuilder();
        sbFormat.append("%s");
        sbFormat.append("_");
        sbFormat.append("%s");
        sbFormat.append("_");
        sbFormat.append("%s");
        return md5(String.format(sbFormat.toString(), appid, token, type).getBytes());
    }

    /**
     * Returns false on devices without the BuildEx class, since the ClassNotFoundException is
     * caught.
     */
    public static boolean isHarmonyOS() {
        try {
            Class<?> clazz = Class.forName("com.huawei.system.BuildEx");
            Method method = clazz.getMethod("getOsBrand");
            // getOsBrand is static, so the receiver is ignored
            return HARMONY_OS.equals(method.invoke(clazz));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isBlackShark() {
        // Matches when either the manufacturer or the brand equals BLACKSHARK, ignoring case.
        return Build.MANUFACTURER.equalsIgnoreCase("BLACKSHARK")
                || SystemInfoUtils.getBrand().equalsIgnoreCase("BLACKSHARK");
    }


    public static boolean isXiaomi() {
        // Redmi-branded devices also count, but only through the brand check; the manufacturer is
        // compared only with XIAOMI.
        return Build.MANUFACTURER.equalsIgnoreCase("XIAOMI") || SystemInfoUtils.getBrand()
                .equalsIgnoreCase("XIAOMI") || SystemInfoUtils.getBrand()
                .equalsIgnoreCase("REDMI");
    }

    public static boolean isMiui() {
        // MIUI is detected only by a non-empty MIUI version-name property. A failed property read
        // also returns "", which means false.
        return !TextUtils.isEmpty(sysProperty("ro.miui.ui.version.name", ""));
    }
}
