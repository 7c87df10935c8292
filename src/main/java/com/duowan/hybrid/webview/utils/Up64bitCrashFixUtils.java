/*
 * Once per process, on Android P (API 28) and later, deletes the app's app_webview data directory
 * and clears the WebViewChromiumPrefs shared preferences. tryFix is the entry point:
 * gIsFixed.getAndSet makes only the first call go on, even on older versions, and the method is
 * also synchronized. The directory is removed first by running "rm -rf" on the path under the app
 * data directory and waiting for it, then the preferences are cleared. Each step catches and logs
 * its own exception, so a failed delete still lets the preferences clear run.
 */
package com.duowan.hybrid.webview.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class Up64bitCrashFixUtils {
    public static final String TAG = "Up64bitCrashFixUtils";

    public static final AtomicBoolean gIsFixed = new AtomicBoolean(false);

    public static final String CHROMIUM_PREFS_NAME = "WebViewChromiumPrefs";
    public static final String APP_WEB_VIEW_DIR_NAME = "app_webview";

    public static void fix_WebViewChromiumPrefs(Context appContext) {
        try {
            SharedPreferences sp = appContext.getSharedPreferences(CHROMIUM_PREFS_NAME, Context.MODE_PRIVATE);
            sp.edit().clear().apply();
        } catch (Exception excep) {
            KLog.warn(TAG, "fix_WebViewChromiumPrefs Excep: " + excep, excep);
        }
    }

    @SuppressLint("NewApi")
    public static void fix_clear_appWebview(Context context) {
        try {
            // getDataDir needs API 24; tryFix only calls this on API 28 and later.
            File appWebViewDir = new File(context.getDataDir() + File.separator + APP_WEB_VIEW_DIR_NAME);
            String cmd = "rm -rf " + appWebViewDir;
            Process process = Runtime.getRuntime().exec(cmd);
            try {
                // Blocks until the delete command exits; the process is destroyed in finally even
                // if the wait is interrupted.
                process.waitFor();
            } finally {
                process.destroy();
            }
        } catch (Exception excep) {
            KLog.warn(TAG, "fix_clear_appWebview Excep: " + excep, excep);
        }
    }

    public synchronized static void tryFix() {
        // The flag is set before the version check, so a call on an older version also counts as
        // done.
        if (gIsFixed.getAndSet(true)) {
            return;
        }

        boolean doFix = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        KLog.info(TAG, "tryFix, cur sdk ver: %s, doFix: %s", Build.VERSION.SDK_INT, doFix);
        if (!doFix) {
            return;
        }

        Application appContext = BaseApp.gContext;
        fix_clear_appWebview(appContext);
        KLog.info(TAG, "tryFix, fix_clear_appWebview, end");
        fix_WebViewChromiumPrefs(appContext);
        KLog.info(TAG, "tryFix, fix_WebViewChromiumPrefs, end");
    }
}
