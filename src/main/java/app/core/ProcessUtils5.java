/*
 * Resolves the current process name and maps another process name to an Intent for its component.
 * getProcessName caches the first non-empty name found by findProcessName, which asks
 * ActivityManager and falls back to the /proc cmdline. componentIntent uses that name to skip the
 * main and current process, then looks the process suffix up in PropertyResolver. safeStartService
 * starts such an intent and reports success as a boolean.
 */
package app.core;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ProcessUtils5 {

    /**
     * Set by getProcessName and never cleared, so the name is resolved successfully at most once
     * per process.
     */
    public static String cachedProcessName;

    public static Intent componentIntent(Context context, String processName) {
        if (context == null || TextUtils.isEmpty(processName)) {
            return null;
        }

        if (context.getPackageName().equals(processName)) { //忽略当前主进程获取自己
            return null;
        }

        String currentProcessName = getProcessName(context);
        if (TextUtils.isEmpty(currentProcessName) || currentProcessName.equals(processName)) {
            return null;
        }

        //动态进程 :main
        if (processName.startsWith(context.getPackageName())) {
            // For example "com.app:main" becomes ":main", the form PropertyResolver is queried
            // with; a name without a colon is kept whole.
            int index = processName.lastIndexOf(":");
            if (index > 0) {
                processName = processName.substring(index);  //包后缀 :main 这种形式, 已经替换了packge name
            }
        }

        Object o = PropertyResolver.lookup(processName);
        if (o == null) {
            return null;
        }

        // A lookup result that is not a Class makes the cast throw, which is caught and turned
        // into null.
        try {
            return new Intent(context, (Class<?>) o);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取当前进程名(多次重试)
     */
    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        // Up to three attempts are made. If all fail, null is returned and nothing is cached, so
        // the next call tries again.
        for (int i = 0; i < 3; i++) {
            String processName = findProcessName(context);
            if (!TextUtils.isEmpty(processName)) {
                cachedProcessName = processName;
                return processName;
            }
        }
        return null;
    }

    public static String readCmdline(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // cmdline holds NUL-separated arguments; trim also strips NUL bytes at both ends,
            // since it removes every character up to space.
            String tmp = reader.readLine();
            if (!TextUtils.isEmpty(tmp)) {
                tmp = tmp.trim();
            }
            return tmp;
        } catch (Exception e) {
            LogApiHolder.getInstance().getLogApi().error("HSMUtils", e);
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                LogApiHolder.getInstance().getLogApi().error("HSMUtils", e);
            }
        }
    }

    public static String findProcessName(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) return null;
            if (SystemInfoUtils.getRunningAppProcesses(am) != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : SystemInfoUtils.getRunningAppProcesses(am)) {
                    if (info.pid == pid) {
                        if (!TextUtils.isEmpty(info.processName)) {
                            return info.processName;
                        }
                    }
                }
            }

            //running process has no data. try another way: read the process cmdline
            String tmp = readCmdline(Process.myPid());
            if (!TextUtils.isEmpty(tmp)) {
                // The cmdline result is accepted only when it contains the package name, so an
                // unrelated value is rejected.
                if (tmp.contains(context.getPackageName())) {
                    return tmp;
                }
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    public static boolean safeStartService(Context context, Intent intent) {
        if (context == null) {
            return false;
        }

        try {
            ComponentName componentName = context.startService(intent);
            // Logs the class name, or an empty string when no component came back, before the
            // result is decided.
            LogApiHolder.getInstance().getLogApi().error("HSMUtils", "startService:" + (componentName == null ? "" : componentName.getClassName()));
            if (componentName != null) {
                return true;
            }
        } catch (Exception e) {
            LogApiHolder.getInstance().getLogApi().error("HSMUtils", e);
            return false;
        }
        return false;
    }
}
