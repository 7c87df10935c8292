/*
 * Ends the current process after a delay, gated by the persisted key_mivirix_restart flag.
 * scheduleRestart posts one shared Runnable on a main-thread Handler, replacing any copy still
 * pending. When it runs, restartProcess kills the process only if the SDK callback reports
 * isForeground() and the flag is still 1.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.mivirix.basic.HotFixSdk;

public class HotFixRestarter {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Runnable restartTask = new Runnable() {
        @Override
        public void run() {
            HotFixRestarter.runRestartTask();
        }
    };

    public static void runRestartTask() {
        restartProcess();
    }

    public static void restartProcess() {
        if (HotFixSdk.getInstance() == null || HotFixSdk.getInstance().getCallback() == null) {
            MTPApi.LOGGER.info("mivirix", "SampleResultService.restartProcess error");
            return;
        }

        if (HotFixSdk.getInstance().getCallback().isForeground()
                && HotFixPrefs.getInt("key_mivirix_restart", 0) == 1) {
            MTPApi.LOGGER.info("mivirix", "SampleResultService.restartProcess");
            // Reset before killing, since nothing after killProcess runs; the next scheduleRestart
            // then sees 0 and returns early.
            HotFixPrefs.putInt("key_mivirix_restart", 0);
            Process.killProcess(Process.myPid());
        } else {
            MTPApi.LOGGER.info("mivirix", "SampleResultService.do not restartProcess, app foreground");
        }
    }

    public static void scheduleRestart(long delay) {
        if (HotFixPrefs.getInt("key_mivirix_restart", 0) == 0) {
            MTPApi.LOGGER.info("SampleResultService.restartProcess already restart, don't need restart again");
            return;
        }

        MTPApi.LOGGER.info("SampleResultService.restartProcess runnable");
        // Removing first keeps at most one restart pending, so repeated calls move the deadline to
        // the latest delay.
        mainHandler.removeCallbacks(restartTask);
        final boolean result = mainHandler.postDelayed(restartTask, delay);
        MTPApi.LOGGER.info("SampleResultService.restartProcess runnable result: " + result);

    }
}
