/*
 * Runs a periodic performance sampler for the app process. start() needs a non-null context; it
 * creates a dedicated handler thread, resolves package and storage info, and posts collectTask.
 * That task reposts itself with the foreground or background delay from the current config. Each
 * pass writes base info, decides whether one of the app's own activities is on top, refreshes the
 * CPU and memory trackers, and runs the thread, CPU, memory and fd checks. Each check reports to
 * ApmReport only when its value changed, and at detail level 1 or 2 also writes dump files once
 * thresholds are exceeded and storage allows.
 */
package app.core;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.draviria.kapm.tracker.CpuTracker;

import java.io.File;
import java.io.FilenameFilter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class TrackerConfig {
    private static final TrackerConfig INSTANCE = new TrackerConfig();

    public static TrackerConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Starts as the builder's defaults; setConfig replaces it, and every check reads it again on
     * each pass.
     */
    private TrackerConfig2 config;
    /**
     * Bound to the APMTracker handler thread in start(); all collection passes run on that thread.
     */
    private Handler handler;
    private ActivityManager activityManager;
    private Context context;

    /**
     * fdCount, threadCount and cpuUsage hold the last reported values; since they start at zero,
     * the first nonzero reading is reported.
     */
    private int fdCount;

    private int threadCount;
    private float cpuUsage;


    /**
     * lastMemInfoValue tracks snapshot.vss and lastSwapMemory tracks snapshot.totalPss, as
     * assigned in checkMemory, to detect change between passes.
     */
    private long lastMemInfoValue;
    private long lastSwapMemory;
    /**
     * Uptime in ms of the last hprof dump; zero until the first dump.
     */
    private final AtomicLong lastHprofDumpTime = new AtomicLong(0);
    private long lastDumpDuration;
    /**
     * Dalvik heap size at the last hprof dump; changes only when a dump actually happens.
     */
    private long lastDumpedMemory;

    private String processName;
    private boolean foreground;

    private String sceneName;


    private final String androidVersion;
    private final String deviceModel;
    private String packageName;
    private int versionCode;
    private String versionName;
    private String storageDir;

    private long lastCollectTime;
    private String topActivity;
    /**
     * Result of the free-space check, refreshed only at detail level 1 or 2; every dump path
     * requires it to be true.
     */
    private boolean collecting;
    private Runnable collectTask;

    private TrackerConfig() {
        // Until the first pass finishes, the process counts as being in the background.
        this.topActivity = "background";
        this.androidVersion = Build.VERSION.RELEASE;
        this.deviceModel = SystemInfoUtils.getModel();
        this.config = new TrackerConfig2.Builder().build();
        this.collecting = false;
        this.collectTask = new Runnable() {
            @Override
            public void run() {
                long beginTs = SystemClock.uptimeMillis();
                // Order matters: checkTopActivity runs before the trackers, so this pass's
                // foreground flag and activity name label every report and dump.
                ApmBaseInfo.writeBaseInfo(context, processName, sceneName);

                checkTopActivity(packageName);

                CpuTracker.getInstance().refreshCpuStats();

                MemTracker.getInstance().update(topActivity, context);

                if (config.getDetailCheckLevel() == 1 || config.getDetailCheckLevel() == 2) {
                    // Rechecked on every pass, so dumps stop once free space runs low.
                    collecting = ApmFileUtils.isSpaceEnough(storageDir);
                }
                checkThreadsAndCpu();
                checkMemory();
                checkFd();
                // re-schedule itself with the foreground or background delay
                if (foreground) {
                    // Rescheduling happens only at the end of the pass, so an exception earlier in
                    // the pass ends the loop.
                    handler.postDelayed(collectTask, config.getDelayForground());
                } else {
                    handler.postDelayed(collectTask, config.getDelayBackground());
                }
                new StringBuilder("*** TIME TO COLLECT APMTracker mRunnable: ").append(SystemClock.uptimeMillis() - beginTs).append(" ms");

            }
        };
    }


    /**
     * Acts only on a fresh tracker snapshot and returns unless snapshot.totalPss or snapshot.vss
     * moved; a change in the dalvik heap alone is not reported.
     */
    private void checkMemory() {
        if (MemTracker.getInstance().updated()) {
            MemTracker.MemorySnapshot snapshot = MemTracker.getInstance().getCurrent();
            long dalvikHeap = snapshot.dalvikAllocated;
            long totalPssAll = snapshot.vss;
            long vss = snapshot.totalPss;
            boolean isDivert = dalvikHeap != this.lastDumpedMemory;
            boolean isSwapChange = vss != this.lastSwapMemory;
            boolean isVssChange = totalPssAll != this.lastMemInfoValue;
            if (!isSwapChange && !isVssChange) {
                return;
            }
            if (isSwapChange) {
                this.lastSwapMemory = vss;
            }
            if (isVssChange) {
                this.lastMemInfoValue = totalPssAll;
            }
            if (this.config.getApmReport() != null) {
                this.config.getApmReport().reportMeminfo(snapshot.getMap(), this.foreground, this.topActivity);
            }
            int testLevel = this.config.getDetailCheckLevel();
            boolean isTest = testLevel == 1 || testLevel == 2;
            // Dumps need detail level 1 or 2 plus enough free space; meminfo is then dumped on
            // every pass that passed the change check.
            if (isTest && this.collecting) {
                long beginTs = SystemClock.uptimeMillis();
                MemTracker.getInstance().dumpMemInfo();
                String.format("*** TIME TO getMemInfoFile:%s ms", SystemClock.uptimeMillis() - beginTs);

                // smaps is dumped only at level 1, when vss itself changed and exceeds the
                // threshold, and when ApmFileUtils.isFileCountEnough allows it for the smaps path.
                if (isVssChange && totalPssAll > this.config.getVssThreshold()) {
                    if (testLevel == 1) {
                        if (ApmFileUtils.isFileCountEnough(ApmFileUtils.smapsPath)) {
                            beginTs = SystemClock.uptimeMillis();
                            MemTracker.dumpSmaps(this.topActivity);
                            String.format("*** TIME TO getSmapsFile:%s ms", SystemClock.uptimeMillis() - beginTs);
                        }
                    }
                }
                long currTs = SystemClock.uptimeMillis();
                // Throttle: with a period of 600000 ms, a dump at uptime 1000000 blocks further
                // dumps until uptime 1600000, because 1000000 > 1400000 - 600000 still holds at
                // 1400000. Since the time starts at 0, the first dump also waits until uptime
                // reaches one period. A dalvik heap unchanged since the last dump also skips.
                if (this.lastHprofDumpTime.get() > currTs - this.config.getDumpHprofPeriod() || !isDivert) {
                    return;
                }
                if (dalvikHeap <= this.config.getDalvikAllocThreshold()) {
                    return;
                }
                // Level 2 dumps here without further checks; level 1 dumps only when no .hprof
                // file is already present.
                if (!(testLevel == 1 && canDumpHprof()) && testLevel != 2) {
                    return;
                }
                // Recorded before the dump, so later passes see the new time and heap value.
                this.lastHprofDumpTime.set(currTs);
                this.lastDumpedMemory = dalvikHeap;
                beginTs = SystemClock.uptimeMillis();
                MemTracker.dumpHprof(this.context, this.topActivity);
                String.format("*** TIME TO dumpHprofFile:%s ms", SystemClock.uptimeMillis() - beginTs);
            }
        }
    }

    /**
     * A failure to resolve package info is only logged, and initPaths still runs with whatever was
     * set; storageDir stays null when external storage is unavailable.
     */
    private void initCommonValue(Context context) {
        try {
            this.packageName = context.getPackageName();
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            this.versionCode = pkgInfo.versionCode;
            this.versionName = pkgInfo.versionName;
            File extDir = context.getExternalFilesDir("");
            if (extDir != null) {
                this.storageDir = extDir.getAbsolutePath();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("APMTracker", "initCommonValue failed!", e);
        }
        ApmFileUtils.initPaths(storageDir, this.packageName, this.versionName, this.versionCode);
    }

    /**
     * True when the hprof directory is missing, holds no .hprof files, or cannot be listed (list
     * returns null).
     */
    private boolean canDumpHprof() {
        File apmHprof = new File(ApmFileUtils.hprofPath);
        if (!apmHprof.exists()) {
            return true;
        }
        String[] sHprofFiles = apmHprof.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".hprof");
            }
        });
        return sHprofFiles == null || sHprofFiles.length == 0;
    }

    /**
     * A null config is ignored; otherwise the console-log flag and detail level are pushed into
     * both trackers so they match the new config.
     */
    public void setConfig(TrackerConfig2 config) {
        if (config != null) {
            this.config = config;
            CpuTracker.getInstance().setEnableConsolelog(this.config.isEnableConsolelog());
            MemTracker.getInstance().setConsoleLogEnabled(this.config.isEnableConsolelog());
            MemTracker.getInstance().setLevel(this.config.getDetailCheckLevel());
            config.toString();
        }
    }

    /**
     * A null context returns before any state is set; each successful call creates a new handler
     * thread and posts another collectTask loop.
     */
    public void start(Context context) {
        if (context == null) {
            Log.e("APMTracker", "APM Tracker start, context must not be null!");
            return;
        }
        this.context = context;
        HandlerThread uThread = new HandlerThread("APMTracker");
        uThread.start();
        this.handler = new Handler(uThread.getLooper());
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The handler only logs; an uncaught exception still ends the thread, which stops further
        // collection.
        uThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.e("APMTracker", "APMTracker(" + t + ") thread crash!", e);
            }
        });
        initCommonValue(context);
        this.handler.post(this.collectTask);
        ProcessBitness.is64BitFromClassLoader(context);
        String.format("APM Tracker start, mAndroidVersion=%s, mAndroidProduct=%s, mPackageName=%s, mVersionCode=%s, mVersionName=%s", this.androidVersion, this.deviceModel, this.packageName, Integer.valueOf(this.versionCode), this.versionName);
    }

    private int getThreadCount() {
        return CpuTracker.getInstance().getThreadCount();
    }

    public String getProcessName() {
        return this.processName;
    }

    public long getLastCollectTime() {
        return this.lastCollectTime;
    }

    public String getSceneName() {
        return this.sceneName;
    }

    /**
     * Reports only when usage differs from the last value, sending the first getTopCnt entries of
     * the tracker's map in its iteration order; e.g. a top count of 3 over 5 entries keeps the
     * first 3, and the LinkedHashMap preserves that order.
     */
    private void checkCpu() {
        float cpuUsage = CpuTracker.getInstance().getCpuUsage();
        if (this.cpuUsage == cpuUsage) {
            return;
        }
        this.cpuUsage = cpuUsage;
        if (this.config.getApmReport() != null) {
            Map<Integer, CpuCoreInfo> cpuInfo = CpuTracker.getInstance().getCpuInfo();
            Map<Integer, CpuCoreInfo> topCpuInfo = new LinkedHashMap<>();
            int index = 0;
            for (Map.Entry<Integer, CpuCoreInfo> entry : cpuInfo.entrySet()) {
                index++;
                if (index > this.config.getTopCnt()) {
                    break;
                } else {
                    topCpuInfo.put(entry.getKey(), entry.getValue());
                }
            }
            this.config.getApmReport().reportCpuInfo(cpuUsage, topCpuInfo, this.foreground, this.topActivity);
        }

        // && binds tighter than ||, so this reads as (level 1 and the cpu-info file count allows)
        // or level 2.
        boolean isTest = this.config.getDetailCheckLevel() == 1 && ApmFileUtils.isFileCountEnough(ApmFileUtils.cpuInfoPath) || this.config.getDetailCheckLevel() == 2;
        // CPU dumps need usage strictly above the threshold, while the thread and fd dumps use >=.
        if (isTest && cpuUsage > this.config.getCpuThreshold() && this.collecting) {
            long beginTs = SystemClock.uptimeMillis();
            CpuTracker.getInstance().dumpCpuInfo(beginTs, this.topActivity);
            String.format("*** TIME TO getCpuInfoFile:%s ms", SystemClock.uptimeMillis() - beginTs);
        }
    }

    private void checkThreads(int threadCount) {
        if (this.threadCount == threadCount) {
            return;
        }
        this.threadCount = threadCount;
        if (this.config.getApmReport() != null) {
            this.config.getApmReport().reportThreadCount(threadCount, this.foreground, this.topActivity);
        }
        boolean isTest = this.config.getDetailCheckLevel() == 1 && ApmFileUtils.isFileCountEnough(ApmFileUtils.threadInfoPath) || this.config.getDetailCheckLevel() == 2;
        if (isTest && threadCount >= this.config.getThreadThreshold() && this.collecting) {
            long beginTs = SystemClock.uptimeMillis();
            CpuTracker.getInstance().dumpAliveThreads(this.topActivity);
            String.format("*** TIME TO getAliveThreadFile:%s ms", SystemClock.uptimeMillis() - beginTs);
        }
    }

    /**
     * Resets to background first, so every early return reports background; only a top task from
     * this app's own package counts as foreground, and its class name becomes the label.
     */
    private boolean checkTopActivity(String packageName) {
        this.foreground = false;
        this.topActivity = "background";
        if (this.activityManager == null || TextUtils.isEmpty(packageName)) {
            new StringBuilder("getTopActivity mTopActivity= ").append(this.topActivity).append(", mIsForeGround= ").append(this.foreground);
            return false;
        }
        // Asks for at most one task, the one on top.
        List<ActivityManager.RunningTaskInfo> tasks = SystemInfoUtils.getRunningTasks(this.activityManager, 1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity != null && packageName.equals(topActivity.getPackageName())) {
                this.foreground = true;
                this.topActivity = topActivity.getClassName();
                new StringBuilder("getTopActivity mTopActivity= ").append(this.topActivity).append(", mIsForeGround= ").append(this.foreground);
                return true;
            }
        }
        new StringBuilder("getTopActivity mTopActivity= ").append(this.topActivity).append(", mIsForeGround= ").append(this.foreground);
        return false;
    }

    public long getLastDumpDuration() {
        return this.lastDumpDuration;
    }


    /**
     * The thread and CPU checks run only on fresh stats with a positive thread count, so a zero
     * count also skips the CPU check.
     */
    private void checkThreadsAndCpu() {
        if (CpuTracker.getInstance().isHaveNewStats()) {
            int threadCount = getThreadCount();
            if (threadCount > 0) {
                checkThreads(threadCount);
                checkCpu();
            }
        }
    }

    /**
     * Same change, report and dump pattern as the thread check, using the fd count from
     * MemTracker.
     */
    private void checkFd() {
        int fdCount = MemTracker.getInstance().getFdCount();
        if (this.fdCount == fdCount) {
            return;
        }
        this.fdCount = fdCount;
        if (this.config.getApmReport() != null) {
            this.config.getApmReport().reportFdCount(fdCount, this.foreground, this.topActivity);
        }
        boolean isTest = this.config.getDetailCheckLevel() == 1 && ApmFileUtils.isFileCountEnough(ApmFileUtils.fdInfoPath) || this.config.getDetailCheckLevel() == 2;
        if (isTest && fdCount >= this.config.getFdCntThreshold() && this.collecting) {
            long beginTs = SystemClock.uptimeMillis();
            MemTracker.writeFdInfo(this.topActivity);
            String.format("*** TIME TO getFdFile:%s ms", SystemClock.uptimeMillis() - beginTs);
        }
    }
}
