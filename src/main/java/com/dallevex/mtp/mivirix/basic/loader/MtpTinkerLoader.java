/*
 * Works out the name of the current process and writes it into Tinker's internal process-name
 * field before Tinker's own patch loading starts. tryLoad first calls setTinkerProcessName, which
 * asks getProcessName for a name and stores it by reflection into a static field of
 * ShareTinkerInternals. getProcessName tries four sources in a fixed order: the static Application
 * API on Android 9 and later, the hidden ActivityThread method, the /proc cmdline file, and, only
 * when the caller allows it, ActivityManager's list of running processes. Each source catches its
 * own errors and returns null or a placeholder, so a failure moves on to the next source.
 */
package com.dallevex.mtp.mivirix.basic.loader;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.StringUtils;
import com.tencent.tinker.loader.TinkerLoader;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MtpTinkerLoader extends TinkerLoader {

    private static final String LOG_TAG = "mivirix";

    /**
     * Placeholder returned by the ActivityManager lookup on any failure; it is neither null nor
     * empty, so getProcessName passes it on as if it were a real name.
     */
    private static final String UNKNOWN = "null_name";

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static String getCurrentProcessNameByActivityManager(Context context) {
        try {
            int pid = android.os.Process.myPid();

            ActivityManager mActivityManager = (ActivityManager) context.getSystemService
                    (Context.ACTIVITY_SERVICE);
            if (null == mActivityManager) {
                MTPApi.LOGGER.error(LOG_TAG, "ActivityManager got null!");
                return UNKNOWN;
            }
            if (null == mActivityManager.getRunningAppProcesses()) {
                MTPApi.LOGGER.error(LOG_TAG, "getRunningAppProcesses got null!");
                return UNKNOWN;
            }
            // Each running-process entry is compared by pid with this process; if none matches,
            // control falls through to the UNKNOWN return after the loop.
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                    .getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    if (StringUtils.isNullOrEmpty(appProcess.processName)) {
                        return UNKNOWN;
                    }

                    return appProcess.processName;
                }
            }
        } catch (Throwable e) {
            MTPApi.LOGGER.error(LOG_TAG, e);
        }
        return UNKNOWN;
    }

    @SuppressLint("PrivateApi")
    public static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        try {
            @SuppressLint("PrivateApi")
            Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
                    .getDeclaredMethod("currentProcessName", (Class<?>[]) new Class[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            MTPApi.LOGGER.error(LOG_TAG, e);
        }
        return processName;
    }
    public static String getCurrentProcessNameByApplication() {
        String processName = null;
        // Application.getProcessName is a public static method only from API 28, so older versions
        // skip straight to returning null.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                Class<?> clazz = Class.forName("android.app.Application");
                @SuppressLint("PrivateApi")
                Method method = clazz.getDeclaredMethod("getProcessName");
                processName = (String) method.invoke(null);
            } catch (Throwable e) {
                MTPApi.LOGGER.error(LOG_TAG, e);
            }
        }
        return processName;
    }


    public static String getCurrentProcessNameByProcFile() {
        String processName = null;
        BufferedReader reader = null;
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            reader = new BufferedReader(new FileReader(file));
            // cmdline holds the process arguments separated by NUL characters, so readLine returns
            // the name with trailing NULs, which trim removes because it strips every character up
            // to U+0020; an empty file gives null here, and the resulting NullPointerException is
            // caught, leaving null.
            processName = reader.readLine();
            processName = processName.trim();
        } catch (Throwable e) {
            // 读取失败时返回已得到的结果
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Throwable e) {
                MTPApi.LOGGER.error(LOG_TAG, e);
            }
        }
        return processName;
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static String getProcessName(Context context, boolean isNeedActivityManager) {
        // A result counts only if it is non-null and non-empty; the ActivityManager lookup runs
        // last and only on request, and without it a lookup where every source failed returns an
        // empty string rather than null.
        String processName = getCurrentProcessNameByApplication();
        if (processName != null && processName.length() > 0) {
            return processName;
        }

        processName = getCurrentProcessNameByActivityThread();
        if (processName != null && processName.length() > 0) {
            return processName;
        }
        processName = getCurrentProcessNameByProcFile();
        if (processName != null && processName.length() > 0) {
            return processName;
        }

        if (isNeedActivityManager) {
            return getCurrentProcessNameByActivityManager(context);
        }
        return "";
    }

    /**
     * 通过反射设置 Tinker 的进程名；仅在用户隐私已同意时才使用 ActivityManager 获取。
     */
    public void setTinkerProcessName(Context context) {
        try {
            // processName is a static field, hence the null target in set; any reflection failure
            // is logged, and the field keeps whatever value it already had.
            Field filed = ShareTinkerInternals.class.getDeclaredField("processName");
            filed.setAccessible(true);
            String processName = getProcessName(context, isUserPrivacyOk());
            filed.set(null, processName);
        } catch (Throwable e) {
            MTPApi.LOGGER.error(LOG_TAG, e);
        }
    }

    @Override
    public Intent tryLoad(TinkerApplication app) {
        // The name must be in place before super.tryLoad runs, so this call comes first.
        setTinkerProcessName(app);
        return super.tryLoad(app); 
    }

    public boolean isUserPrivacyOk() {
        // Returns true here, so getProcessName may fall back to ActivityManager; a subclass can
        // override it to return false, which gives an empty name when the other lookups fail.
        return true;
    }
}
