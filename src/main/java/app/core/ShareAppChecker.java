package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the apps a share goes to are installed.
 */
public final class ShareAppChecker {

    private static final String QQ = "com.tencent.mobileqq";
    private static final String WEIXIN = "com.tencent.mm";
    private static final String SINA = "com.sina.weibo";

    private ShareAppChecker() {
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isQQInstalled(Context context) {
        return isInstalled(context, QQ);
    }

    public static boolean isWeixinInstalled(Context context) {
        return isInstalled(context, WEIXIN);
    }

    public static boolean isSinaInstalled(Context context) {
        return isInstalled(context, SINA);
    }
}
