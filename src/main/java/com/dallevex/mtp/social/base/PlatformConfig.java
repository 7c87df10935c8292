/*
 * Process-wide holder of social platform app ids, secrets and share-file settings, kept as mutable
 * static fields that stay empty until assigned. It also holds the debug switch that
 * SocialTool.debugLog reads.
 */
package com.dallevex.mtp.social.base;

public class PlatformConfig {
    public static final int QQ_MIN_PREVIEW = 1;
    public static final int QQ_MIN_NORMAL = 3;
    public static String qqAppId = "";
    public static String qqAppKey = "";
    public static String wxAppId = "";
    public static String wxSecret = "";
    public static String sinaAppId = "";
    public static String sinaSecret = "";
    public static String sinaUrl = "";
    public static String shareFilePath = "";
    public static String shareFileAuthorities = "";
    public static String douyinClientKey = "";
    public static int qq_min_type = QQ_MIN_NORMAL;
    public static boolean isDebug = false;

    public static boolean isDebugMode() {
        return isDebug;
    }

    public static void setIsDebugMode(boolean isDebug) {
        PlatformConfig.isDebug = isDebug;
    }
}
