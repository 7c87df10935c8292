package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * QQ wallet payment needs the QQ app; the app id is the one the app stores for it.
 */
public final class QqPayUtil {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private QqPayUtil() {
    }

    private static PackageInfo qqPackage(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isQqInstalled(Context context) {
        return context != null && qqPackage(context) != null;
    }

    /**
     * QQ wallet pays through the installed QQ app.
     */
    public static boolean isQqPaySupported(Context context) {
        return isQqInstalled(context);
    }

    public static String getAppId(Context context) {
        return QQPayStrategy.getQqAppId(context);
    }
}
