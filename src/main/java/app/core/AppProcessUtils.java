/*
 * Finds the application Context without being handed one and caches it in a static field. It then
 * uses that context to decide whether a pid belongs to the main process. It does this by comparing
 * the running-process name for that pid with the process name in the package's ApplicationInfo. It
 * also reads a manifest meta-data value, trying it as a string first and then as an int.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.duowan.kiwi.utils.SystemInfoUtils;

import java.lang.reflect.Method;
import java.util.List;

public class AppProcessUtils {
    public static Context appContext = null;

    /**
     * Returns the cached context when set. Otherwise it calls ActivityThread.currentApplication
     * reflectively, and falls back to AppGlobals.getInitialApplication when that yields null. A
     * reflection failure leaves the field null, so the lookup is tried again on the next call.
     */
    public static Context getAppContext() {
        if (appContext != null) {
            return appContext;
        }
        try {
            Class<?> activityThread  = Class.forName("android.app.ActivityThread");
            Method  method  = activityThread.getMethod("currentApplication");
            appContext = (Context) method.invoke(activityThread);
            if (appContext == null) {
                Class<?> classApplication = Class.forName("android.app.AppGlobals");
                Method  applicationMethod = classApplication.getMethod("getInitialApplication");
                appContext = (Context) applicationMethod.invoke(classApplication);
            }
        } catch (Exception e) {
            appContext = null;
        }
        return appContext;
    }

    public static boolean isMainProcess(int nPid) {
        Context context = AppProcessUtils.getAppContext();
        boolean bama = false;
        try {
            // A NameNotFoundException from getMainProcessName is caught, so the method returns
            // false instead of throwing.
            bama =  isProcessMatch(context,nPid,getMainProcessName(context));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return bama;
    }



    /**
     * The result is "" when the package has no meta-data bundle and null when the package is not
     * found. A missing key also gives null, because getString returns null and getInt falls back
     * to the -1 sentinel. An int entry of 42 becomes "42". An int entry of exactly -1 is
     * indistinguishable from a missing key.
     */
    public static String readMetaData(Context context, String key) {
        String value = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                value = appInfo.metaData.getString(key);
                if (value == null) {
                    int val = appInfo.metaData.getInt(key, -1);
                    if (-1 != val) {
                        value = String.valueOf(val);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /*
     * 判断指定 pid 的进程名是否与给定进程名一致
     */
    public static boolean isProcessMatch(Context context, int pid, String processName) {
        if (processName == null) {
            return false;
        }

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = SystemInfoUtils.getRunningAppProcesses(activityManager);
        // Only the first entry with a matching pid is examined, and the loop breaks after it. A
        // pid that is absent from the list gives false.
        for (ActivityManager.RunningAppProcessInfo procInfo : procList) {
            if(procInfo.pid != pid) {
                continue;
            }
            if (procInfo.processName.equals(processName)) {
                return true;
            }
            break;
        }

        return false;
    }

    public static String getMainProcessName(Context context) throws PackageManager.NameNotFoundException {
        // Android reports the package name here unless the manifest sets android:process on the
        // application.
        return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).processName;
    }
}
