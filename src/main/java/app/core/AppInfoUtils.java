/*
 * Static helpers that describe the running app and the device's installed packages as plain
 * strings or JSON. getAppId resolves the id once and caches it in a static field. The package
 * helpers walk the list from SystemInfoUtils.getInstalledPackages and build entries of the form
 * name&&version;. JSON output goes through Gson with HTML escaping disabled, so characters such as
 * & stay literal.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppInfoUtils {

    /**
     * Cache for getAppId. Once it is non-empty it is returned as is, and because it is public it
     * can also be set directly.
     */
    public static String appId;

    public static String getAppId() {
        // Resolution order is a fixed package-name table, then the HY_APPID manifest meta-data,
        // then the package name itself. One table entry matches with contains rather than equals,
        // so any package name that includes that text maps to the same id.
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        }
        Context context = AppProcessUtils.getAppContext();
        String pkgName = context.getPackageName();
        if (pkgName.equals("com.duowan.kiwi")) {
            appId = "5008";
        } else if (pkgName.equals("com.duowan.live")) {
            appId = "5109";
        } else if (pkgName.equals("com.dallevex.nimo") || pkgName.contains("com.dallevex.nimogameassist")) {
            appId = "1005";
        } else if (pkgName.equals("com.hucheng.lemon")) {
            appId = "350001";
        } else if (pkgName.equals("com.dallevex.fig")) {
            appId = "5192";
        } else {
            appId = AppProcessUtils.readMetaData(context, "HY_APPID");

            if (appId == null || appId.isEmpty()) {
                appId = pkgName;
            }
        }
        return appId;
    }

    public static String getInstallTimeJson(Context context) {
        // -1 marks a value that was not read; if the package lookup throws, both fields come out
        // as "unknown" in the JSON.
        long first = -1;
        long update = -1;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            first = packageInfo.firstInstallTime;
            update = packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Map<String, String> installTime = new HashMap<String, String>();
        SimpleDateFormat simpleDateFormat;
        String firstTime = "unknown";
        if (first >= 0) {
            Date firstDate = new Date(first);
            // Formats with the device's default time zone and locale.
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            firstTime = simpleDateFormat.format(firstDate);
        }
        String updateTime = "unknown";
        if (update >= 0) {
            Date updateDate = new Date(update);
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            updateTime = simpleDateFormat.format(updateDate);
        }

        installTime.put("app_first_install_time", firstTime);
        installTime.put("app_update_time", updateTime);
        // After a failed lookup both app_first_install_time and app_update_time hold "unknown".
        return new GsonBuilder().disableHtmlEscaping().create().toJson(installTime);
    }

    public static String getVersionName(){
        Context context = AppProcessUtils.getAppContext();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Returns null when the package is not found, and versionName itself may also be null.
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getInstalledPackagesInfo(Context context){
        PackageManager packageManager = context.getPackageManager();

        List<PackageInfo> packageInfos = SystemInfoUtils.getInstalledPackages(packageManager, 0);
        // A null list yields the text "unknown", while an empty list yields an empty string.
        if (packageInfos == null) {
            return "unknown";
        }
        String packageName;
        String appName;
        String versionName;
        String appPackageVersion = "";

        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo;
            packageInfo = packageInfos.get(i);
            packageName = packageInfo.packageName;
            versionName = packageInfo.versionName;
            appName = packageInfo.applicationInfo.name;
            appPackageVersion += packageName + "&&";
            // Each package adds name&&version;, and a null or empty version leaves name&&;.
            // Example: package a at 1.0 and package b without a version give a&&1.0;b&&;.
            appPackageVersion += versionName == null || versionName.length() == 0 ? ";" : versionName + ";";
        }
        return appPackageVersion;
    }

    public static String getAppPackageJson(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Unlike getInstalledPackagesInfo, a null list here yields empty values in the JSON.
        List<PackageInfo> packageInfos = SystemInfoUtils.getInstalledPackages(packageManager, 0);
        String packageName;
        String appName;
        String versionName;
        String systemAppPackageVersion = "";
        String userAppPackageVersion = "";
        String userAppLabel = "";
        int i = 0;
        for (; packageInfos != null && i < packageInfos.size(); ++i) {
            PackageInfo packageInfo = packageInfos.get(i);
            packageName = packageInfo.packageName;
            versionName = packageInfo.versionName;
            appName = "";
            // FLAG_SYSTEM sorts each package into the system list or the third-party list; only
            // third-party apps get a label.
            boolean isSystemApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (isSystemApp) {
                systemAppPackageVersion += packageName + "&&";
                systemAppPackageVersion += versionName == null || versionName.length() == 0 ? ";" : versionName + ";";
            } else {
                try {
                    // If the label lookup fails, appName stays empty, so thirdAppLabels still gets
                    // one ";" per third-party package and stays aligned by position with
                    // thirdAppPackageName.
                    appName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
                } catch (Exception ignored) {
                }
                userAppPackageVersion += packageName + "&&";
                userAppLabel += appName + ";";
                userAppPackageVersion += versionName == null || versionName.length() == 0 ? ";" : versionName + ";";
            }
        }
        Map<String, String> appPackages = new HashMap<String, String>();
        appPackages.put("systemAppPackageName", systemAppPackageVersion);
        appPackages.put("thirdAppPackageName", userAppPackageVersion);
        appPackages.put("thirdAppLabels", userAppLabel);
        return new GsonBuilder().disableHtmlEscaping().create().toJson(appPackages);
    }

    public static long getDebugFlag() {
        // Returns 1 in debug mode and 0 otherwise, as a long.
        if (DebugModeChecker2.isDebugMode()) {
            return 0x01;
        } else {
            return 0x00;
        }
    }

    public static String getSdkVersion() {
        // Constant string that is not read from the package manager.
        return "1.13.11";
    }
}
