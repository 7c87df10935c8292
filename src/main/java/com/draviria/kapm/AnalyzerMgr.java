/*
 * Finds memory and file-descriptor dump files in three directories, analyzes them in the
 * background and deletes each one after processing. initialize stores the report identifiers, sets
 * up the dump paths from the package info, and can delete dumps left by other processes. It then
 * starts one polling thread each for smaps, pmap and fd. Each thread lists its directory, sorts
 * the names by their last 25 characters, and hands every file with a newer suffix than the last
 * one it queued to a shared pool. Each pool task dispatches on a type bit to an analyzer and then
 * deletes the file.
 */
package com.draviria.kapm;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Log;

import app.core.ApmFileUtils;
import app.core.ProcAnalyzer;

import com.draviria.kapm.analyzer.MemAnalyzer;
import com.draviria.kapm.common.ThreadFactoryUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AnalyzerMgr {
    public static String logTag = "AnalyzerMgr";

    public static AnalyzerMgr getInstance() {
        return instance;
    }
    public static boolean consoleLogEnabled;

    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Static initializers run in textual order, and cpuCount is not a compile-time constant, so it
     * must be declared above instance: creating instance runs the field initializers, and
     * analyzerPool reads cpuCount. If the order were swapped, analyzerPool would see 0, and
     * ThreadPoolExecutor would throw IllegalArgumentException during class initialization.
     */
    public static final AnalyzerMgr instance = new AnalyzerMgr();

    {
        // this pool is created but never used
        new ThreadPoolExecutor(2, 2, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactoryUtil());
    }
    /**
     * Core and maximum sizes are both cpuCount and the queue is unbounded, so execute never
     * rejects a task. Once cpuCount tasks are running, further dump files wait in the queue. The
     * 30-second keep-alive does not retire core threads, so the pool stays at its full size once
     * it has filled.
     */
    public ThreadPoolExecutor analyzerPool = new ThreadPoolExecutor(cpuCount, cpuCount, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), new ThreadFactoryUtil());

    /**
     * Read by every heap analysis task; these are process-wide statics, so the last initialize
     * call decides the values for all tasks.
     */
    public static String appId;
    public static String channel;
    public static long appStartTime;
    public static long uid;

    public void initialize(Context context, boolean consolelog, int detailLevel, String appId, String channel , long appStartTime, long uid) {
        consoleLogEnabled = consolelog;

        // Assignment through this still writes the static fields declared above.
        this.appId = appId;
        this.channel = channel;
        this.appStartTime = appStartTime;
        this.uid = uid;
        // Runs before clearOldDumps and the three thread starters, which all read directory paths
        // from ApmFileUtils.
        initPackageInfo(context);

        // Only detail level 1 triggers cleanup; AnalyzerService passes 2 when the extra is
        // missing.
        if (detailLevel == 1)
            clearOldDumps(context);

        // Each call starts three new non-daemon threads that loop forever; AnalyzerService calls
        // this only once per process through its first-start flag.
        startSmapsThread(); //smaps analyze
        startPmapThread(); //pmap analyze
        startFdThread(); //fd analyze
    }

    public final void clearOldDumps(Context context) {
        File dir;
        try {
            dir = new File(ApmFileUtils.apmDirPath);
            if (dir.exists()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for(File f : files) {
                        // Entries whose name contains the current process name are kept, so only
                        // dumps from other processes are removed. Any exception stops the loop and
                        // is printed, which leaves the remaining entries in place.
                        if (f.exists() && !f.getName().contains(ApmFileUtils.processName)) ApmFileUtils.deleteRecursively(f, true);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the package cannot be found, the error is logged and initPaths is not called at all.
     */
    public final void initPackageInfo(Context context) {
        String pkgName;
        int versionCode;
        String versionName;
        String basePath;

        try {
            pkgName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;

            // getExternalFilesDir can return null when external storage is unavailable; the base
            // path is then null.
            File extDir = context.getExternalFilesDir("");
            basePath = extDir != null ? extDir.getAbsolutePath() : null;
            ApmFileUtils.initPaths(basePath , pkgName ,versionName ,versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(logTag, "initCommonValue failed!", e);
        }

    }


    /**
     * Orders names only by their last 25 characters, so different prefixes do not affect the
     * order. Two names with the same 25-character suffix compare equal. A name shorter than 25
     * characters makes substring throw StringIndexOutOfBoundsException; inside the polling
     * threads, that aborts the current pass, and the exception is logged.
     */
    public static final Comparator<String> fileNameComparator = new Comparator<String>() {
        @Override
        public int compare(String lhs, String rhs) {
            String ls = lhs.substring(lhs.length() - 25);
            String rs = rhs.substring(rhs.length() - 25);
            return ls.compareTo(rs);
        }
    };


    /**
     * The file is checked again when the task runs, because it may be gone by then. If the
     * analyzer throws, the exception leaves run before deleteFile, so the file stays on disk; the
     * pool replaces the worker thread that died.
     */
    public final Runnable createAnalyzeRunnable(final File file, final int type) {
        return new Runnable() {
            @Override
            public void run() {
                if(file.exists()) {
                    if (file.length() > 0) {
                        long st = SystemClock.uptimeMillis();
                        // the messages are formatted but not logged
                        String.format("analyzeMem, File = %s", file);

                        // Bits are tested in the order 1, 2, 8, 4, so a type with several bits set
                        // takes only the first matching branch; for example, type 3 runs only the
                        // heap analysis.
                        if ((type & 1) > 0) {
                            MemAnalyzer.analyzeHeap(file,appId,channel,appStartTime,uid);
                        } else if ((type & 2) > 0) {
                            MemAnalyzer.analyzePmap(file);
                        } else if ((type & 8) > 0) {
                            ProcAnalyzer.analyzeSmaps(file, true);
                        } else if ((type & 4) > 0) {
                            ProcAnalyzer.analyzeFd(file);
                        }

                        String.format("*** TIME TO analyzeMem %s:%s ms", typeName(type), SystemClock.uptimeMillis() - st);

                        st = SystemClock.uptimeMillis();
                        ApmFileUtils.deleteFile(file);
                        String.format("*** TIME TO deleteFile %s:%s ms", typeName(type), SystemClock.uptimeMillis() - st);
                    } else {
                        // 0字节的dump文件,直接删除
                        long st = SystemClock.uptimeMillis();
                        ApmFileUtils.deleteFile(file);
                        String.format("*** TIME TO delete 0 byte length File:%s ms", SystemClock.uptimeMillis() - st);
                    }
                }
            }
        };
    }

    /**
     * State for each polling thread. LastTime is the uptime of its last pass that found files,
     * LastKey is the largest suffix it has queued, and EmptyKey is the suffix of the file that was
     * found empty and ended the previous pass. Each group is read and written only by its own
     * thread.
     */
    public long fdLastTime = 0L;
    public long pmapLastTime = 0L;
    public long smapsLastTime= 0L;
    public String pmapLastKey = null;
    public String smapsLastKey = null;
    public String fdLastKey = null;
    public String pmapEmptyKey = null;
    public String smapsEmptyKey = null;
    public String fdEmptyKey = null;

    public final void startFdThread() {
        final File dir = new File(ApmFileUtils.fdInfoPath);
        if (!dir.exists()) ApmFileUtils.ensureDir(ApmFileUtils.fdInfoPath);

        Thread thread = new Thread("AnalyzerFd") {
            @Override
            public void run() {
                if (!dir.isDirectory()) return;

                while (true) {
                    try {
                        // Locks the thread object itself, which wait() requires. Any exception is
                        // logged and the loop continues; a directory that cannot be listed is
                        // treated as empty.
                        synchronized (this) {
                            // Computed from the previous pass's time before fdLastTime is updated.
                            // On the first pass, fdLastTime is 0; with an uptime of 400000 ms,
                            // waitTime = 0 + 300000 − 400000 = −100000, so the thread does not
                            // wait after the scan. On the next pass, lastTime is almost the
                            // current time, so waitTime is close to 300000 and the thread sleeps
                            // about five minutes.
                            long waitTime = fdLastTime + 5 * 60 * 1000 - SystemClock.uptimeMillis();
                            String[] names = dir.list();
                            if (names != null && names.length > 0) {
                                fdLastTime = SystemClock.uptimeMillis();
                                ArrayList<String> fd = new ArrayList<String>(Arrays.asList(names));
                                // Sorting by suffix lets the key comparison below treat the list
                                // as ascending, so fdLastKey only ever grows within a pass.
                                Collections.sort(fd, fileNameComparator);
                                for (String fdName : fd) {
                                    String key = fdName.substring(fdName.length() - 25);
                                    // Only strictly greater keys are new. A file whose suffix
                                    // equals the last queued key is never queued, even if its
                                    // prefix differs.
                                    if (fdLastKey == null || fdLastKey.compareTo(key) < 0) {
                                        File file = new File(ApmFileUtils.fdInfoPath, fdName);
                                        // A file that is still empty stops this scan without
                                        // advancing the key; if it is seen again on a later pass
                                        // it is queued, and the runnable analyzes or deletes it.
                                        if (file.length() > 0 || key.equals(fdEmptyKey)) {
                                            fdLastKey = key;
                                            // The task deletes the file after analysis. The key
                                            // check still matters, because a queued file remains
                                            // in the listing until its task has run.
                                            analyzerPool.execute(createAnalyzeRunnable(file, 4));
                                        } else {
                                            fdEmptyKey = key;
                                            break;
                                        }
                                    }
                                }
                                String.format("task size of ThreadPool is %s, fd.size() = %s", analyzerPool.getQueue().size(), fd.size());
                            } else {
                                Log.e(logTag, "fdThread wait!");
                                // Nothing is ever notified on this object, so wait works as a
                                // timed sleep. After an empty listing, the thread sleeps ten
                                // minutes and then may also sleep the remaining waitTime.
                                this.wait(10 * 60 * 1000);
                            }
                            if (waitTime > 0) this.wait(waitTime);
                        }
                    } catch (Exception e) {
                        Log.e(logTag, "AnalyzerFd wait error!", e);
                    }
                }
            }
        };

        thread.start();
        // The loop catches every Exception, so only Errors thrown from run reach this handler.
        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.e(logTag, "fdThread(" + t + ") thread crash!", e);
            }
        });
    }

    /**
     * Same polling scheme as startFdThread, for the pmap directory, with its own time and key
     * fields and task type 2.
     */
    public final void startPmapThread() {
        final File dir = new File(ApmFileUtils.pmapPath);
        if (!dir.exists()) ApmFileUtils.ensureDir(ApmFileUtils.pmapPath);

        Thread thread = new Thread("AnalyzerPmap") {
            @Override
            public void run() {
                if (!dir.isDirectory()) return;

                while (true) {
                    try {
                        synchronized (this) {
                            long waitTime = pmapLastTime + 5 * 60 * 1000 - SystemClock.uptimeMillis();
                            String[] names = dir.list();
                            if (names != null && names.length > 0) {
                                pmapLastTime = SystemClock.uptimeMillis();
                                ArrayList<String> pmaps = new ArrayList<String>(Arrays.asList(names));
                                Collections.sort(pmaps, fileNameComparator);
                                for (String pmapName : pmaps) {
                                    String key = pmapName.substring(pmapName.length() - 25);
                                    if (pmapLastKey == null || pmapLastKey.compareTo(key) < 0) {
                                        File file = new File(ApmFileUtils.pmapPath, pmapName);
                                        // An empty file ends this pass without moving pmapLastKey.
                                        // On the next pass, the same key matches pmapEmptyKey and
                                        // the file is queued, whatever its size.
                                        if (file.length() > 0 || key.equals(pmapEmptyKey)) {
                                            pmapLastKey = key;
                                            analyzerPool.execute(createAnalyzeRunnable(file, 2));
                                        } else {
                                            pmapEmptyKey = key;
                                            break;
                                        }
                                    }
                                }
                                String.format("task size of ThreadPool is %s, pmaps.size() = %s", analyzerPool.getQueue().size(), pmaps.size());
                            } else {
                                Log.e(logTag, "pmapThread wait!");
                                this.wait(10 * 60 * 1000);
                            }
                            if (waitTime > 0) this.wait(waitTime);
                        }
                    } catch (Exception e) {
                        Log.e(logTag, "AnalyzerPmap wait error!", e);
                    }
                }
            }
        };

        thread.start();
        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.e(logTag, "pmapThread(" + t + ") thread crash!", e);
            }
        });
    }

    /**
     * Same polling scheme as startFdThread, for the smaps directory, with its own time and key
     * fields and task type 8.
     */
    public final void startSmapsThread() {
        final File dir = new File(ApmFileUtils.smapsPath);
        if (!dir.exists()) ApmFileUtils.ensureDir(ApmFileUtils.smapsPath);

        Thread thread = new Thread("AnalyzerSmaps") {
            @Override
            public void run() {
                if (!dir.isDirectory()) return;

                while (true) {
                    try {
                        synchronized (this) {
                            long waitTime = smapsLastTime + 5 * 60 * 1000 - SystemClock.uptimeMillis();
                            String[] names = dir.list();
                            if (names != null && names.length > 0) {
                                smapsLastTime = SystemClock.uptimeMillis();
                                ArrayList<String> smapsL = new ArrayList<String>(Arrays.asList(names));
                                Collections.sort(smapsL, fileNameComparator);

                                for (String smapsName : smapsL) {
                                    String key = smapsName.substring(smapsName.length() - 25);
                                    if (smapsLastKey == null || smapsLastKey.compareTo(key) < 0) {
                                        File file = new File(ApmFileUtils.smapsPath, smapsName);
                                        // An empty file ends this pass without moving
                                        // smapsLastKey. If the same key is seen again, it is
                                        // queued, and the task either analyzes it or deletes it as
                                        // empty.
                                        if (file.length() > 0 || key.equals(smapsEmptyKey)) {
                                            smapsLastKey = key;
                                            analyzerPool.execute(createAnalyzeRunnable(file, 8));
                                        } else {
                                            smapsEmptyKey = key;
                                            break;
                                        }
                                    }
                                }

                                String.format("task size of ThreadPool is %s, smapsL.size() = %s", analyzerPool.getQueue().size(), smapsL.size());
                            } else {
                                Log.e(logTag, "smapsThread wait!");
                                this.wait(10 * 60 * 1000);
                            }

                            if (waitTime > 0) this.wait(waitTime);
                        }
                    } catch (Exception e) {
                        Log.e(logTag, "startAnalyzerSmaps wait error!", e);
                    }
                }
            }
        };

        thread.start();
        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.e(logTag, "smapsThread(" + t + ") thread crash!", e);
            }
        });
    }

    /**
     * Matches exact values only, so a value with several bits set, such as 3, returns "unknown"
     * even though createAnalyzeRunnable still dispatches it.
     */
    public final String typeName(int type) {
        switch (type) {
            case 1:
                return "hprof";
            case 2:
                return "pmap";
            case 8:
                return "smaps";
            case 4:
                return "fd";
            default:
                return "unknown";
        }
    }
}
