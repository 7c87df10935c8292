package app.core;

import android.os.Process;
import android.util.Log;

/**
 * Crash handling of the APM analyzer process: an uncaught exception there is logged and ends only
 * that process, so the app itself never sees a crash dialog from it.
 */
public class ExceptionUtils {

    public static void installUncaughtHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.e("APMAnalyzer", "uncaught exception in " + t.getName(), e);
                Process.killProcess(Process.myPid());
            }
        });
    }
}
