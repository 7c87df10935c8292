/*
 * Static helpers that read device facts: a manufacturer-plus-model string, the current Wi-Fi SSID,
 * whether the OS is API 24 or 25, whether the OS brand reported through reflection is "harmony",
 * and a root check. isRooted relies on isSetuidFile, which runs ls and inspects the permission
 * string. Most methods catch their own errors and return a fixed fallback value instead of
 * throwing.
 */
package app.core;

import android.os.Build;

import com.duowan.ark.ArkValue;

import java.io.File;

public final class DeviceHelper {
    /**
     * Joins Build.MANUFACTURER and the model from SystemInfoUtils with a single space; any
     * exception while building the string yields "unknown" instead.
     */
    public static String getDeviceModel() {
        String deviceModel = "";
        try {
            deviceModel = String.format("%s %s", Build.MANUFACTURER, com.duowan.kiwi.utils.SystemInfoUtils.getModel());
        } catch (Exception e) {
            deviceModel = "unknown";
            com.duowan.ark.util.KLog.info("DeviceHelper", "get phone model info failed!");
        }
        return deviceModel;
    }

    /**
     * Returns the SSID from the current connection info, or an empty string when the Wi-Fi service
     * or its connection info is missing or the lookup throws. The SSID is written to the log only
     * in debuggable builds.
     */
    public static String getWifiSsid() {
        android.net.wifi.WifiManager wifiMgr = (android.net.wifi.WifiManager) com.duowan.ark.app.BaseApp.gContext.getSystemService(android.content.Context.WIFI_SERVICE);
        if (wifiMgr == null) {
            com.duowan.ark.util.KLog.info("DeviceHelper", "wifi manager is null");
            return "";
        }
        try {
            android.net.wifi.WifiInfo wifiInfo = com.duowan.kiwi.utils.SystemInfoUtils.getConnectionInfo(wifiMgr);
            if (wifiInfo == null) {
                com.duowan.ark.util.KLog.info("DeviceHelper", "wifi info is null");
                return "";
            }
            String ssid = wifiInfo.getSSID();
            if (ArkValue.debuggable()) {
                com.duowan.ark.util.KLog.debug("DeviceHelper","ssid:%s", ssid);
            }
            return ssid;
        } catch (Exception e) {
            com.duowan.ark.util.KLog.error("DeviceHelper",e);
        }
        return "";
    }

    /**
     * 判断是否7.x android
     */
    public static boolean is7xAndroid() {
        // True only for API levels above M (23) and below 26, that is 24 and 25.
        boolean is7xandroid = (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M && Build.VERSION.SDK_INT < 26);
        com.duowan.ark.util.KLog.info("is7xAndroidVersion", "%s,%s", is7xandroid, android.os.Build.VERSION.SDK_INT);
        return is7xandroid;
    }


    /**
     * Runs "ls -l" on the path and checks the fourth character of the first output line, the owner
     * execute slot. "-rwsr-xr-x" gives 's' and "-rwxr-xr-x" gives 'x', both true; "-rw-r--r--"
     * gives '-' and false. No output, a line under four characters or an IOException all give
     * false, and the process is destroyed on every path.
     */
    public static boolean isSetuidFile(String path) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ls -l " + path);
            java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(process.getInputStream()));
            String str = in.readLine();
            com.duowan.ark.util.KLog.info("DeviceHelper", str);
            if (str != null) {
                if (str.length() < 4) {
                    return false;
                }
                // owner execute flag of the permission string
                char flag = str.charAt(3);
                if (flag == 's' || flag == 'x')
                    return true;
            }
        } catch (java.io.IOException e) {
            com.duowan.ark.util.KLog.error("DeviceHelper", e);
        } finally {
            if (null != process)
                process.destroy();
        }

        return false;
    }

    public static boolean isHarmonyOs(){
        try {
            // Loads the class by reflection and calls its getOsBrand method. An absent class or
            // any reflective failure returns false, and so does any brand other than the exact
            // string "harmony".
            java.lang.Class<?> buildExClass = java.lang.Class.forName("com.huawei.system.BuildEx");
            java.lang.Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "harmony".equals(osBrand);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isRooted() {
        boolean rooted = false;
        try {
            // The first su location counts only if it exists and passes isSetuidFile; otherwise
            // the second location must exist and pass. Any Throwable leaves rooted false.
            if (!new File("/system/bin/su").exists() || !isSetuidFile("/system/bin/su")) {
                if (!new File("/system/xbin/su").exists()) {
                    return rooted;
                }
                if (!isSetuidFile("/system/xbin/su")) {
                    return rooted;
                }
            }
            rooted = true;
        } catch (Throwable e) {
        }
        return rooted;
    }

}
