/*
 * Works out the current process name and writes it into Tinker's ShareTinkerInternals.processName
 * by reflection before each patch load. getProcessName tries Application.getProcessName (API 28+),
 * then ActivityThread.currentProcessName, then /proc/<pid>/cmdline, and finally, when allowed, the
 * ActivityManager list of running processes. The first non-empty name from the first three sources
 * is cached in sProcessName and returned on later calls. The ActivityManager result is returned
 * but not cached. When every source fails, the result is "" or "null_name", depending on the path
 * taken.
 */
package com.dallevex.pitaya;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tinker.loader.TinkerLoader;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PitayaMtpTinkerLoaderImpl extends TinkerLoader {
    public static final String TAG = "PitayaMtpTinkerLoaderImpl";

    /**
     * Shared cache for getProcessName. It is overwritten by each of the first three lookups, so
     * after they all fail it holds null or an empty string and the next call tries them again.
     */
    static public String sProcessName;

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static String getCurrentProcessNameByActivityManager(Context context) {
    	try{
            // Finds this process by matching its pid in the running-process list; an empty name
            // there is turned into "null_name".
            int nPID = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);

            if (null == am) {
            	Log.e(TAG, "ActivityManager got null!");
            	return "null_name";
            } else if (null == am.getRunningAppProcesses()) {
            	Log.e(TAG, "getRunningAppProcesses got null!");
            	return "null_name";
            }
                
            for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
                if (appProcess.pid == nPID) {
                    if (TextUtils.isEmpty(appProcess.processName))
                        return "null_name";
                    else
                        return appProcess.processName;
                }
            }
    	}catch(Throwable e) {
            Log.e(TAG, "E" + e, e);
        }

        // Reached when no entry matches the pid or when any Throwable was caught.
        return "null_name";
    }


    public static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        try {
            // The hidden ActivityThread class is loaded without static initialization (false), and
            // its static currentProcessName is called with a null receiver. A non-String result,
            // or any failure, leaves null.
            @SuppressLint("PrivateApi") final Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
                    .getDeclaredMethod("currentProcessName", (Class<?>[]) new Class[0]);
            declaredMethod.setAccessible(true);
            final Object invoke = declaredMethod.invoke(null, new Object[0]);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            //ignore
        }
        return processName;
    }

    public static String getCurrentProcessNameByApplication() {
        String processName = null;
        // Application.getProcessName exists only from API 28 and is static, hence the null
        // receiver; on older versions this returns null without trying.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                @SuppressLint("PrivateApi") Method declaredMethod = Class.forName("android.app.Application").getDeclaredMethod("getProcessName", new Class[0]);
                processName = (String) declaredMethod.invoke(null, new Object[0]);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return processName;
    }

    public static String getCurrentProcessNameByProcFile() {
        String processName = null;
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new FileReader("/proc/"
                    + android.os.Process.myPid() + "/" + "cmdline"));
            // cmdline ends in NUL bytes, and trim() strips them because they are below U+0020. An
            // empty file makes readLine return null, and the resulting exception is caught, so the
            // result stays null.
            processName = cmdlineReader.readLine().trim();
        } catch (Throwable throwable) {
            //ignore
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (Throwable exception) {
                    //ignore
                }
            }
        }
        return processName;
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static String getProcessName(Context context) {
        // Defaults to allowing the ActivityManager fallback.
        return getProcessName(context, true);
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static String getProcessName(Context context, boolean useActivityManager) {
        // A non-empty cached name short-circuits every lookup.
        if(sProcessName != null && sProcessName.length() > 0) return sProcessName;
        sProcessName = getCurrentProcessNameByApplication();
        if (sProcessName != null && sProcessName.length() > 0)
            return sProcessName;
        sProcessName = getCurrentProcessNameByActivityThread();
        if (sProcessName != null && sProcessName.length() > 0)
            return sProcessName;
        sProcessName = getCurrentProcessNameByProcFile();
        if (sProcessName != null && sProcessName.length() > 0)
            return sProcessName;
        else if (useActivityManager) {
            // The ActivityManager result is not stored in sProcessName, so each call that gets
            // this far repeats all four lookups.
            return getCurrentProcessNameByActivityManager(context);
        }

        // Only reached when the ActivityManager fallback is disabled and the first three sources
        // gave nothing.
        return "";
    }

    public boolean isUserPrivacyOk() {
        // Returns true here, so setTinkerProcessName always lets getProcessName fall back to
        // ActivityManager; a subclass can override it to return false.
        return true;
    }

    public void setTinkerProcessName(Context context) {
    	try {
            // The field is set with a null receiver, that is as a static field. Any reflection
            // failure is caught below, so tryLoad still goes ahead.
            Field processNameField = ShareTinkerInternals.class.getDeclaredField("processName");
            processNameField.setAccessible(true);
            boolean isUserPrivacyOk = isUserPrivacyOk();
            String curProcName = getProcessName(context,isUserPrivacyOk);
            new StringBuilder().append("setTinkerProcessName procName:").append(curProcName);
            processNameField.set(null, curProcName);
        } catch (Throwable e) {
            new StringBuilder().append("setTinkerProcessName E:").append(e);
        }
    }

    @Override
    public Intent tryLoad(TinkerApplication app) {
        // The process name is written before super.tryLoad, so Tinker's loading already sees it.
        setTinkerProcessName(app);
        return super.tryLoad(app);
    }
}
