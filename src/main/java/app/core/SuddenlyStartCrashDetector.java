/*
 * Detects a crash loop at app start by counting starts that never reach a done point, keeping the
 * count and last start time in SharedPreferences. onProcessStarting runs once per instance and
 * stores count + 1. onProcessStartDone, called directly or after a delay on a background thread
 * through onProcessStartDoneDelay, runs once and takes one off the stored count. A start that dies
 * before done therefore leaves the count raised, and isCrashLoop reads the count loaded at start.
 * forceResetConfig zeroes both stored values, and checkDiskCanReadWrite probes internal storage.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.ark.util.KLog;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public class SuddenlyStartCrashDetector extends CrashDetectorBase {
    /**
     * These flags make the starting and done transitions happen at most once per detector
     * instance, whatever thread calls them.
     */
    public final AtomicBoolean processStarting = new AtomicBoolean(false);
    public final AtomicBoolean processStartDone = new AtomicBoolean(false);
    /**
     * Volatile because the delay thread and the starting thread both write these fields.
     */
    public volatile long preStartTime = 0L;
    public volatile int abnormalStartCount = 0;

    /**
     * 60,000 ms: if the previous start was at least this long ago, the chain of abnormal starts
     * restarts from 0.
     */
    private static final long MAX_PROCESS_STARTING_DELAY = 1000 * 60;
    public final SharedPreferences prefs;
    public final Context context;

    public SuddenlyStartCrashDetector(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("suddenly_app_start_crash_info", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isCrashLoop() {
        // After onProcessStarting, the in-memory count is the stored value before this start's
        // increment. Six quick starts that each die before done store 1 through 5, and the sixth
        // loads 5, so 5 > 4 is true.
        return abnormalStartCount > 4; // 连续异常启动五次以上
    }

    @Override
    public void onProcessStartDoneDelay(final long delayTime) {
        try {
            // This check only avoids spawning a thread; the getAndSet inside onProcessStartDone is
            // what prevents a double decrement.
            if (processStartDone.get()) {
                return;
            }
            KLog.info("SuddenlyStartCrashDetector", "onProcessStartDoneDelay-" + delayTime);
            Thread t = new Thread("suddenlyAppStartCrashDetector") {

                public final Object lock = new Object();

                public void awaitDelay() {
                    try {
                        synchronized (lock) {
                            // Nothing notifies this lock, so the wait acts as a timed sleep. If it
                            // throws, the thread sleeps again for the full delay.
                            lock.wait(delayTime);
                        }
                    } catch (Throwable t) {
                        KLog.warn("SuddenlyStartCrashDetector", "suddenlyAppStartCrashDetector-timeout not enough!");
                        try {
                            Thread.sleep(delayTime);
                        } catch (Throwable th) {
                            KLog.warn("SuddenlyStartCrashDetector", "suddenlyAppStartCrashDetector-timeout not enough2!");
                        }
                    }
                }

                @Override
                public void run() {
                    awaitDelay();
                    // The done step runs on this background thread once the delay ends.
                    onProcessStartDone();
                }
            };
            t.start();
        } catch (Throwable e) {
            KLog.info("SuddenlyStartCrashDetector", "onProcessStartDoneDelay Exception! e:" + e, e);
        }
    }

    @SuppressLint("LongLogTag")
    public boolean checkDiskCanReadWrite() {
        try {
            long t1 = System.currentTimeMillis();
            KLog.info("SuddenlyStartCrashDetector", "checkDiskCanReadWrite start, " + t1);
            // MODE_PRIVATE truncates the probe file on each call, so the byte read back is always
            // the one just written.
            FileOutputStream fos = context.openFileOutput("__test_disk_read_write__", Context.MODE_PRIVATE);
            // Writes byte 0xFF and expects to read it back as 255; an empty file reads -1, which
            // does not match.
            try {
                fos.write(-1);
            } finally {
                fos.close();
            }
            FileInputStream fis = context.openFileInput("__test_disk_read_write__");
            int v;
            try {
                v = fis.read();
            } finally {
                fis.close();
            }
            boolean isCanLoad = 0xFF == v;
            long t2 = System.currentTimeMillis();
            KLog.info("SuddenlyStartCrashDetector", String.format("checkDiskCanReadWrite ok: %s | timeDuration:%s", isCanLoad, t2-t1));
            return isCanLoad;
        } catch (Throwable e) {
            KLog.info("SuddenlyStartCrashDetector", "checkDiskCanRead Exception! e:" + e, e);
        }
        return false;
    }

    @SuppressLint("LongLogTag")
    public boolean forceResetConfig() {
        try {
            // Memory and prefs are reset under the prefs lock, so this cannot interleave with the
            // read-modify-write in the start and done paths.
            synchronized (prefs) {
                preStartTime = 0;
                abnormalStartCount = 0;
                prefs.edit().putLong("key_pre_abnormal_app_start_time", preStartTime).apply();
                prefs.edit().putInt("key_abnormal_app_start_cnt", abnormalStartCount).apply();
            }
            KLog.info("SuddenlyStartCrashDetector", "forceResetConfig - " + abnormalStartCount);
            String info = String.format("forceResetConfig - %s", abnormalStartCount);
            return true;
        } catch (Throwable e) {
            KLog.info("SuddenlyStartCrashDetector", "forceResetConfig Exception! e:" + e, e);
        }
        return false;
    }


    @SuppressLint("LongLogTag")
    public void onProcessStartDone() {
        try {
            // getAndSet returns the old value, so only the first call gets past this line.
            if (processStartDone.getAndSet(true)) {
                return;
            }
            KLog.info("SuddenlyStartCrashDetector", "onProcessStartDone");

            synchronized (prefs) {
                // The count is reloaded from prefs rather than taken from memory, then lowered by
                // one and clamped at 0, so a done after forceResetConfig stores 0, not -1.
                abnormalStartCount = prefs.getInt("key_abnormal_app_start_cnt", 0);
                abnormalStartCount -= 1;
                abnormalStartCount = Math.max(abnormalStartCount, 0);
                prefs.edit().putInt("key_abnormal_app_start_cnt", abnormalStartCount).apply();
            }

            KLog.info("SuddenlyStartCrashDetector", String.format("onProcessStartDone-pre:%s, td:%s", abnormalStartCount, abnormalStartCount));
        } catch (Throwable t) {
            KLog.info("SuddenlyStartCrashDetector", "onProcessStartDone Exception! e:" + t, t);
        }
    }


    @SuppressLint("LongLogTag")
    public void onProcessStarting() {
        try {
            if (processStarting.getAndSet(true)) {
                return;
            }

            long nowT = System.currentTimeMillis();
            KLog.info("SuddenlyStartCrashDetector", "onProcessStarting-t:" + nowT);

            synchronized (prefs) {
                preStartTime = prefs.getLong("key_pre_abnormal_app_start_time", 0L);
                abnormalStartCount = prefs.getInt("key_abnormal_app_start_cnt", 0);
                // On the first run preStartTime is 0, so the gap is always at least a minute and
                // the count starts at 0.
                if(nowT - preStartTime >= MAX_PROCESS_STARTING_DELAY) {
                    KLog.info("SuddenlyStartCrashDetector", "onProcessStarting: reset cause too long to pre-appStart, preT:%s | preCnt:%s", preStartTime, abnormalStartCount);
                    abnormalStartCount = 0;
                }
                abnormalStartCount = Math.max(abnormalStartCount, 0);
                // Prefs get count + 1 while memory keeps the earlier value; a later
                // onProcessStartDone brings the stored value back down.
                prefs.edit().putInt("key_abnormal_app_start_cnt", abnormalStartCount + 1).apply();
                // The time is rewritten on every start, so the one-minute window is measured from
                // the latest start, and a run of quick restarts keeps the chain going.
                prefs.edit().putLong("key_pre_abnormal_app_start_time", nowT).apply();
            }

            KLog.info("SuddenlyStartCrashDetector", String.format("onProcessStarting-pre:%s", abnormalStartCount));
        } catch (Throwable t) {
            KLog.info("SuddenlyStartCrashDetector", "onProcessStarting Exception! e:" + t, t);
        }
    }

}
