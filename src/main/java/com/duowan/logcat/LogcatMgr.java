/*
 * Keeps a native log appender running on its own "KLogcatThread", restarted by a watchdog that
 * reposts itself on a handler thread. startKLogcatThread spawns the worker. On its first run the
 * worker starts the watchdog, loads the native library, sets threadRunning and logs the logcat
 * buffer sizes. It then blocks in appenderOpen, with monitorAlive true while blocked and false
 * once it returns or throws. Every restartDelay ms the watchdog checks monitorAlive and restarts
 * the worker if it is false, counting restarts. A library load failure sets loadLibraryFailed,
 * after which the next start attempt cancels the watchdog for good.
 */
package com.duowan.logcat;

import android.os.Handler;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LogcatMgr {
    /**
     * Directory handed to appenderOpen and used as the prefix of both paths built below.
     */
    public static File logDir = new File("/storage/emulated/0/Android/data/com.duowan.kiwi/files/logcat");
    public static String logName = "logcat";
    public static String logExtension = "kwlog";
    public static boolean debugEnabled = false;

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Watchdog period in milliseconds: 100000 ms, so a dead appender is noticed within 100
     * seconds.
     */
    public static long restartDelay = 100000;
    public static long restartCount = 0;
    /**
     * Set only when the worker throws before threadRunning became true, that is while starting the
     * watchdog or loading the library.
     */
    public static boolean loadLibraryFailed = false;
    /**
     * Becomes true once the library has loaded; afterwards the worker skips the one-time setup
     * block.
     */
    public static boolean threadRunning = false;
    /**
     * Starts true so the watchdog's first, immediate run does not spawn a second worker before the
     * first one has marked itself alive.
     */
    public static boolean monitorAlive = true;
    public static Handler monitorHandler = ThreadUtils.newThreadHandler("monitorKLogcat");
    public static Runnable monitorRunnable = new Runnable() {
        @Override
        public void run() {
            // A false flag means appenderOpen returned or threw, so a fresh worker is started.
            if (!LogcatMgr.isMonitorAlive()) {
                LogcatMgr.startKLogcatThread();
                // startKLogcatThread has already removed pending callbacks in this case; returning
                // here also skips the repost, ending the loop.
                if (LogcatMgr.loadLibraryFailed) {
                    return;
                }
                // Resets the counter long before Long.MAX_VALUE so the increment below cannot
                // overflow.
                if (LogcatMgr.getRestartCount() > Long.MAX_VALUE/2) {
                    LogcatMgr.setRestartCount(0);
                }
                KLog.info("LogcatMgr", "The number of restarted KLogcatThread is %s", LogcatMgr.incrementRestartCount());
            }
            // Reposts itself unless loading the library has failed, in which case cancelMonitor
            // has been called and the loop stops.
            LogcatMgr.getMonitorHandler().postDelayed(LogcatMgr.getMonitorRunnable(), LogcatMgr.getRestartDelay());
        }
    };

    public static boolean isMonitorAlive() {
        return monitorAlive;
    }

    public static boolean setMonitorAlive(boolean monitorAlive) {
        LogcatMgr.monitorAlive = monitorAlive;
        return monitorAlive;
    }

    public static long getRestartCount() {
        return restartCount;
    }

    public static boolean setLoadLibraryFailed(boolean loadLibraryFailed) {
        LogcatMgr.loadLibraryFailed = loadLibraryFailed;
        return loadLibraryFailed;
    }

    public static long setRestartCount(long restartCount) {
        LogcatMgr.restartCount = restartCount;
        return restartCount;
    }

    public static long incrementRestartCount() {
        return ++LogcatMgr.restartCount;
    }

    public static Runnable getMonitorRunnable() {
        return monitorRunnable;
    }

    public static long getRestartDelay() {
        return restartDelay;
    }

    public static Handler getMonitorHandler() {
        return monitorHandler;
    }

    public static boolean isThreadRunning() {
        return threadRunning;
    }

    public static boolean setThreadRunning(boolean threadRunning) {
        LogcatMgr.threadRunning = threadRunning;
        return threadRunning;
    }

    public static void startMonitor() {
        postMonitor();
    }

    public static File getLogDir() {
        return logDir;
    }

    public static String getLogName() {
        return logName;
    }

    public static String getLogExtension() {
        return logExtension;
    }

    /**
     * Spawns a new worker unless one is known to be alive; safe to call repeatedly from both the
     * service and the watchdog.
     */
    public static void startKLogcatThread() {
        if (loadLibraryFailed) {
            threadRunning = false;
            cancelMonitor();
            KLog.info("LogcatMgr", "loadLibraryFailed return!");
            return;
        }

        // If the library is loaded but the appender has died (threadRunning true, monitorAlive
        // false), a new worker is started, and it only reopens the appender.
        if (threadRunning && isMonitorAlive()) {
            return;
        }

        new Thread(null, new Runnable() {
            @Override
            public void run() {
                try {
                    // One-time setup: because threadRunning stays true afterwards, restarts never
                    // post the watchdog again or reload the library.
                    if (!LogcatMgr.isThreadRunning()) {
                        LogcatMgr.startMonitor();
                        System.loadLibrary("logcat-libs");
                        LogcatMgr.setThreadRunning(true);
                        LogcatMgr.checkLogcatBufferSize();
                    }

                    LogcatMgr.setMonitorAlive(true);
                    KLog.info("LogcatMgr", "KLogcatThread is running!");
                    // blocks while the native appender is running
                    LogcatMgr.appenderOpen(0, LogcatMgr.getLogDir().getAbsolutePath(), LogcatMgr.getLogName(), LogcatMgr.getLogExtension());
                    // Reached when appenderOpen returns; clearing the flag lets the next watchdog
                    // tick restart the worker.
                    LogcatMgr.setMonitorAlive(false);
                    KLog.info("LogcatMgr", "KLogcatThread will be dead!");
                } catch (Throwable throwable) {
                    // threadRunning still false means the failure happened in the setup block, so
                    // the library is treated as unusable and no restart will follow.
                    if (!LogcatMgr.isThreadRunning()) {
                        LogcatMgr.setLoadLibraryFailed(true);
                        KLog.info("LogcatMgr", "loadLibraryFailed = true");
                    }

                    LogcatMgr.setMonitorAlive(false);
                    KLog.error("LogcatMgr", "KLogcatThread will be quited because of the throwable:", throwable);
                }

            }
        }, "KLogcatThread").start();
    }

    /**
     * Produces "<logDir>/logcat_<yyyyMMdd>.kwlog" from the current time, giving one file name per
     * calendar day.
     */
    public static String buildLogFileName() {
        return String.format("%s/%s_%s.%s", logDir.getAbsolutePath(), logName, formatLocalTime(System.currentTimeMillis(), dateFormat), logExtension);
    }

    /**
     * Produces "<logDir>/logcat.mmap3"; unlike the log file name it does not depend on the date.
     */
    public static String buildMmapFilePath() {
        return String.format("%s/%s.mmap3", logDir.getAbsolutePath(), logName);
    }

    /**
     * Runs "logcat -g", which prints the log ring buffer sizes, and copies every stdout line to
     * the info log and every stderr line to the error log. Any exception is logged and swallowed,
     * so a failure here never aborts the worker's setup.
     */
    public static void checkLogcatBufferSize() {
        try {
            List<String> cmdList = new ArrayList<>();
            cmdList.add("logcat");
            cmdList.add("-g");
            String[] cmd = new String[cmdList.size()];
            cmdList.toArray(cmd);
            Process process = Runtime.getRuntime().exec(cmd);

            String str;
            InputStreamReader isr = new InputStreamReader(process.getInputStream());
            BufferedReader ir = new BufferedReader(isr, 1024);
            while ((str = ir.readLine()) != null) {
                KLog.info("LogcatMgr", "get logcat bufferSize:" + str);
            }
            InputStreamReader esr = new InputStreamReader(process.getErrorStream());
            BufferedReader er = new BufferedReader(esr, 1024);
            while ((str = er.readLine()) != null) {
                KLog.error("LogcatMgr", "get bufferSize err:" + str);
            }
            isr.close();
            ir.close();
            esr.close();
            er.close();
        } catch (Exception e) {
            KLog.error("LogcatMgr", "get bufferSize Exception:", e);
        }
    }

    /**
     * Wraps the epoch-millisecond value in a Date and formats it with the given pattern in the
     * formatter's time zone.
     */
    public static String formatLocalTime(long time, SimpleDateFormat format) {
        long localTime = time;
        Date date = new Date();
        date.setTime(localTime);
        return format.format(date);
    }

    /**
     * post runs the watchdog as soon as the handler thread is free; later ticks are delayed by
     * restartDelay.
     */
    public static void postMonitor() {
        monitorHandler.post(monitorRunnable);
    }

    /**
     * Removes only the pending watchdog post; a worker already blocked in appenderOpen keeps
     * running.
     */
    public static void cancelMonitor() {
        monitorHandler.removeCallbacks(monitorRunnable);
    }

    /**
     * Called by the worker with level 0 and the directory, name and extension fields; the worker
     * treats its return as the appender's end.
     */
    public static native void appenderOpen(int level, String dir, String nameprefix, String extension);

    public static native void appenderFlush();

    public static native void appenderClose();

    public static native void setAppenderMode(int mode);

    public static native String getLogFilePath();

    public static native String getMmapFilePath();
}
