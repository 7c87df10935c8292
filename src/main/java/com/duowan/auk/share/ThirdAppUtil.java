/*
 * Reports whether given third-party apps are installed and reads the WeiXin app id from manifest
 * meta-data. isAppInstalled looks up one package and treats a non-empty versionName as proof of
 * installation. The QQ, Weibo and game-app checks build on it. isWXAppInstalled instead scans the
 * full installed-package list fetched through sysInstalledPackages.
 */
package com.duowan.auk.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.mtp.utils.StringUtils;

import java.util.List;

/**
 * 第三方应用相关工具类，主要是提供判断是否安装了某个应用的api
 */
public class ThirdAppUtil {
    public static final String TAG = "ThirdAppUtil";
    public static final String HUYA_PHONE_GAME_APP_PACKAGE_NAME = "com.yy.huyaassist4game";

    /**
     * 判断是否安装某个应用
     *
     * @param context    context
     * @param packageName 应用包名
     * @return true表示安装
     */
    public static boolean isAppInstalled(Context context, String packageName){
        if (context == null) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // An absent package throws NameNotFoundException, which is printed and leaves
            // packageInfo null; other exceptions are not caught here.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A found package whose versionName is null or empty is still reported as not installed.
        String versionName = packageInfo != null ? packageInfo.versionName : "";
        return !StringUtils.isNullOrEmpty(versionName);
    }

    /**
     * Synchronized on the class, so concurrent list fetches run one at a time.
     */
    public static synchronized List<PackageInfo> sysInstalledPackages(PackageManager pm) {
        return SystemInfoUtils.getInstalledPackages(pm, 0);
    }

    /**
     * 判断是否安装微信
     *
     * @param context    context
     * @return true表示安装
     */
    public static boolean isWXAppInstalled(Context context) {
        if (context == null) {
            return false;
        }
        // A null list counts as not installed; otherwise the loop compares each packageName with
        // the WeiXin package and stops at the first match.
        List<PackageInfo> packages = sysInstalledPackages(context.getPackageManager());
        if(packages == null){
            return false;
        }
        for (int i = 0; i < packages.size(); i++) {
            if ("com.tencent.mm".equals(packages.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否安装QQ app
     *
     * @param context context
     * @return true表示安装
     */
    public static boolean isQQAppInstalled(Context context) {
        // True if either the full QQ package or the lite one passes isAppInstalled.
        return isAppInstalled(context, "com.tencent.mobileqq") || isAppInstalled(context, "com.tencent.qqlite");
    }

    /**
     * 判断是否安装WeiBo app
     *
     * @param context context
     * @return true表示安装
     */
    public static boolean isSinaWeiboAppInstalled(Context context) {
        return isAppInstalled(context, "com.sina.weibo");
    }

    /**
     * 获取微信appid
     *
     * @param context context
     * @return 微信appid
     */
    public static String getWXAppId(Context context) {
        // Reads the WX_APP_ID meta-data entry, with an empty string as the default.
        return ResourceUtils.getMetaValue(context, "WX_APP_ID", "");
    }

    public static boolean isHuyaPhoneGameAppInstalled(Context context) {
        return isAppInstalled(context, HUYA_PHONE_GAME_APP_PACKAGE_NAME);
    }
}
