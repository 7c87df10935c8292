package app.core;

import android.content.pm.PackageInfo;

/**
 * 设备上的应用包信息：应用名、包名和版本
 */
public class AppPackageInfo {
    public final String appName;
    public final String packageName;
    public final String versionName;
    public final int versionCode;

    public AppPackageInfo(String appName, String packageName, String versionName, int versionCode) {
        this.appName = appName;
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public static AppPackageInfo parseFromPackageInfo(PackageInfo info) {
        String appName = info.applicationInfo == null || info.applicationInfo.nonLocalizedLabel == null
                ? info.packageName : info.applicationInfo.nonLocalizedLabel.toString();
        return new AppPackageInfo(appName, info.packageName, info.versionName, info.versionCode);
    }
}
