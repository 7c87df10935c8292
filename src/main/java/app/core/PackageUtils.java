/*
 * Looks up the PackageInfo of a package by name with no extra flags. Any exception, including the
 * package not being installed, is logged and turned into a null result.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.duowan.ark.util.KLog;

public class PackageUtils {

    public static PackageInfo getInstalledPackageInfo(Context context, String packageName) {

        PackageInfo packageInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            KLog.error("PackageUtils" ,"getAppInstallAndUpdateTime ", e);
            packageInfo = null;
        }
        return packageInfo;
    }

}
