package com.duowan.ark;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.manager.ActivityLifecycleCallbacks;

import java.lang.ref.WeakReference;

import app.core.ArkConfigLoader;

/**
 * 全局的应用信息：Application、主线程Handler、版本、渠道、调试与测试环境开关、屏幕尺寸。
 * 由 {@link Ark#init} 调用 {@link #init(Application)} 填充。
 */
public class ArkValue {
    public static final String TAG = "ArkValue";

    /** 测试环境开关保存的文件与键，切换后重启应用生效 */
    public static final String PREF_NAME = "ark_value";
    public static final String KEY_TEST_ENV = "test_env";
    /** AndroidManifest 中 application 的 meta-data：渠道名 */
    public static final String META_CHANNEL = "CHANNEL";

    public static Application gContext = null;
    public static final Handler gMainHandler = new Handler(Looper.getMainLooper());
    /** ark.config 扩展配置 */
    public static ArkConfigLoader gArkExtConfig = null;

    public static int gScreenWidth = 0;
    public static int gScreenHeight = 0;
    public static int gShortSide = 0;
    public static int gLongSide = 0;

    public static boolean gIsSnapshot = false;

    private static boolean sDebuggable = false;
    private static boolean sIsLocalBuild = false;
    private static Boolean sIsTestEnv = null;
    private static String sVersionName = "";
    private static int sVersionCode = 0;
    private static int sHotfixVersion = 0;
    private static String sChannelName = "";
    private static WeakReference<Activity> sActiveActivity = new WeakReference<>(null);
    private static boolean sCallbackRegistered = false;

    public static void init(Application application) {
        gContext = application;
        if (application == null) {
            return;
        }
        ApplicationInfo info = application.getApplicationInfo();
        sDebuggable = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        try {
            PackageInfo pi = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            sVersionName = pi.versionName == null ? "" : pi.versionName;
            sVersionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            KLog.error(TAG, "read package info failed", e);
        }
        if (sHotfixVersion == 0) {
            sHotfixVersion = sVersionCode;
        }
        gIsSnapshot = sVersionName.contains("-SNAPSHOT");
        try {
            Bundle meta = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null && meta.get(META_CHANNEL) != null && sChannelName.isEmpty()) {
                sChannelName = String.valueOf(meta.get(META_CHANNEL));
            }
        } catch (PackageManager.NameNotFoundException e) {
            KLog.error(TAG, "read meta-data failed", e);
        }
        gArkExtConfig = new ArkConfigLoader();
        updateScreenValue(application);
        if (!sCallbackRegistered) {
            sCallbackRegistered = true;
            application.registerActivityLifecycleCallbacks(new ActiveActivityTracker());
        }
    }

    /**
     * @param hotfixVersion 补丁版本号，未打补丁时与 versionCode 相同
     * @param isLocalBuild  本地构建的包
     */
    public static void init(Application application, int hotfixVersion, boolean isLocalBuild) {
        sHotfixVersion = hotfixVersion;
        sIsLocalBuild = isLocalBuild;
        init(application);
    }

    public static void updateScreenValue(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        gScreenWidth = dm.widthPixels;
        gScreenHeight = dm.heightPixels;
        gShortSide = Math.min(gScreenWidth, gScreenHeight);
        gLongSide = Math.max(gScreenWidth, gScreenHeight);
    }

    public static boolean debuggable() {
        return sDebuggable;
    }

    public static void setDebuggable(boolean debuggable) {
        sDebuggable = debuggable;
    }

    public static boolean isSnapshot() {
        return gIsSnapshot;
    }

    public static boolean isLocalBuild() {
        return sIsLocalBuild;
    }

    public static String versionName() {
        return sVersionName;
    }

    public static int versionCode() {
        return sVersionCode;
    }

    public static int hotfixVersion() {
        return sHotfixVersion;
    }

    public static boolean isHotFix() {
        return sHotfixVersion != sVersionCode;
    }

    public static String channelName() {
        return sChannelName;
    }

    public static void setChannelName(String channelName) {
        sChannelName = channelName == null ? "" : channelName;
    }

    public static boolean isTestEnv() {
        if (sIsTestEnv == null) {
            if (gContext == null) {
                return false;
            }
            sIsTestEnv = prefs().getBoolean(KEY_TEST_ENV, false);
        }
        return sIsTestEnv;
    }

    /**
     * 保存测试环境开关，调用方随后重启应用
     */
    public static void switchTestEnv(boolean isTestEnv) {
        sIsTestEnv = isTestEnv;
        if (gContext != null) {
            prefs().edit().putBoolean(KEY_TEST_ENV, isTestEnv).commit();
        }
        KLog.info(TAG, "switchTestEnv: %b", isTestEnv);
    }

    /**
     * 最近一个 resume 的 Activity，它 destroy 后返回 null
     */
    public static Activity getCurrentActiveActivity() {
        return sActiveActivity.get();
    }

    private static SharedPreferences prefs() {
        return gContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static class ActiveActivityTracker extends ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            sActiveActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (sActiveActivity.get() == activity) {
                sActiveActivity = new WeakReference<>(null);
            }
        }
    }
}
