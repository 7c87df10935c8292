/*
 * Samples CPU time for the current process and each of its threads from /proc, and reports usage
 * as percentages or writes it to files. refreshCpuStats limits sampling to once per five seconds
 * and calls updateCpuStats, which reads the process-wide user and system times, shifts the
 * previous and last timestamps, and then has collectStats merge the current thread ids into
 * threads with per-thread deltas. updateCpuStats clears sorted, so the next reader rebuilds
 * sortedThreads in busiest-first order for dumpCpuInfo and getCpuInfo. Every delta and percentage
 * covers the interval between the last two successful samples.
 */
package com.draviria.kapm.tracker;

import android.os.Build;
import android.os.SystemClock;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import app.core.ApmFileUtils;
import app.core.CpuCoreInfo;
import app.core.ProcessReflect;

public class CpuTracker {
    public static final boolean logEnabled = Log.isLoggable("CpuTracker", Log.DEBUG);
    /**
     * Built eagerly when the class loads, so the process pid and the tick length are fixed at that
     * point.
     */
    public static final CpuTracker mInstance = new CpuTracker();
    /**
     * Passed unchanged to every invokeReadProcFile call. Callers read indexes 1 and 2 of the value
     * array as user and system time in clock ticks.
     */
    public static final int[] statFormat = {32, 4640, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 8224, 8224};
    /**
     * Orders threads by descending userDelta + systemDelta, so the busiest come first. For
     * example, a thread with 30 + 10 = 40 ms sorts before one with 25 ms. Equal totals compare as
     * 0, so the stable Collections.sort keeps their list order.
     */
    public static final Comparator<ThreadStat> usageComparator = new Comparator<ThreadStat>() {
        @Override
        public final int compare(ThreadStat binderThreadStat1, ThreadStat binderThreadStat2) {
            int totalDelta1 = binderThreadStat1.userDelta + binderThreadStat1.systemDelta;
            int totalDelta2 = binderThreadStat2.userDelta + binderThreadStat2.systemDelta;
            if (totalDelta1 == totalDelta2) {
                return 0;
            }
            return totalDelta1 > totalDelta2 ? -1 : 1;
        }
    };
    /**
     * Uptime of the last collection that refreshCpuStats allowed. Because it starts at 0, no
     * sample is taken until uptime passes 5000 ms.
     */
    public final AtomicLong lastCollectMillis = new AtomicLong(0L);
    /**
     * Pid array returned by the previous collectStats run, handed back to it as the buffer for the
     * next run.
     */
    public int[] threadPids;
    /**
     * Set to false after each successful updateCpuStats; updateSortedThreads rebuilds
     * sortedThreads only when it is false.
     */
    public boolean sorted;
    /**
     * Uptime of the latest and the previous successful process samples; their difference is the
     * interval the process deltas cover.
     */
    public long lastUpdateMillis;
    public long prevUpdateMillis;
    /**
     * Wall-clock times of the same two samples, used only for the readable time range in
     * dumpCpuInfo.
     */
    public long lastWallClockMillis;
    public long prevWallClockMillis;
    /**
     * Length of the last sample interval in ms. It is 0 after a failed process read, and the
     * reporting methods guard against that before dividing.
     */
    public int sampleTimeMillis;
    public final int pid;
    public final ArrayList<ThreadStat> threads = new ArrayList<>();
    public final ArrayList<ThreadStat> sortedThreads = new ArrayList<>();
    /**
     * Output buffers reused across reads: statValues for the process, and threadStatValues and
     * threadNames for threads, so no arrays are allocated per sample.
     */
    public final long[] statValues = new long[3];
    public final String[] threadNames = new String[3];
    public final long[] threadStatValues = new long[3];
    /**
     * Process user and system time in ms at the previous successful sample. Both start at 0, so
     * the first update's deltas hold all CPU time since the process started.
     */
    public long prevUserTime;
    public long prevSystemTime;
    /**
     * Milliseconds per clock tick, used to turn the tick counts read from stat into ms.
     */
    public final long jiffyMillis;
    /**
     * Process-wide CPU ms spent in user and kernel mode during the last interval.
     */
    public int userDelta;
    public int systemDelta;
    /**
     * statsValid says whether the latest process read succeeded. haveNewStats is set by
     * refreshCpuStats only when that call actually sampled and the read succeeded.
     */
    public boolean statsValid;
    public boolean enableConsolelog;
    public boolean haveNewStats;
    /**
     * "/proc/<pid>/task", passed to collectStats as the source of the thread ids.
     */
    public String taskDir;

    public CpuTracker() {
        enableConsolelog = false;
        long jiffyHz = 0L;
        if (Build.VERSION.SDK_INT >= 21) {
            jiffyHz = Os.sysconf(OsConstants._SC_CLK_TCK);
            // Uses integer division; for example, a 100 Hz clock gives 1000 / 100 = 10 ms per
            // tick, the same value assumed below API 21.
            jiffyMillis = 1000 / jiffyHz;
        } else {
            jiffyMillis = 10;
        }
        this.pid = android.os.Process.myPid();
        File procDir = new File("/proc", Integer.toString(this.pid));
        ThreadStat stat = new ThreadStat(-1, this.pid);
        File taskDir = new File(procDir, "task");
        String fileName = taskDir.getPath();
        this.taskDir = fileName;

        String.format("mJiffyMillis = %s, jiffyHz= %s", jiffyMillis, jiffyHz);
    }

    /**
     * Merges the ids now listed for the task directory into workingThreads in one pass, like
     * merging two sorted lists, so both must be in ascending tid order. A matching id gets fresh
     * deltas. A tracked id smaller than the listed one belongs to a dead thread and is dropped. A
     * listed id smaller than the tracked one is a new thread and is inserted at pos. Returns the
     * raw pid array so it can be reused.
     */
    private int[] collectStats(String file, int parentPid, boolean first, int[] out, ArrayList<ThreadStat> workingThreads) {
        // A null result counts as an empty list, so the trailing loop then removes every tracked
        // thread.
        int[] pids = ProcessReflect.invokeGetPids(file, out);
        int N = pids == null ? 0 : pids.length;
        int pid;
        int pos = 0;
        int num = workingThreads.size();
        int tid;
        int nextPid = parentPid;
        for (int i = 0; i < N; i++) {
            pid = pids[i];
            // Entries from the first negative one onward are ignored.
            if (pid < 0) {
                break;
            }
            tid = pid;
            ThreadStat tStats = null;
            if (pos < num) {
                tStats = workingThreads.get(pos);
            }
            // Same thread as the tracked entry at pos: its flags are reset and, if its first read
            // succeeded, its times are read again to compute deltas.
            if (tStats != null && tStats.tid == tid) {
                tStats.pendingRemoval = false;
                tStats.updated = false;
                pos++;
                if (logEnabled) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Existing thread pid ");
                    sb.append(tid);
                    sb.append(": ");
                    sb.append(tStats);
                }
                if (tStats.hasStats) {
                    long nowTime = SystemClock.uptimeMillis();
                    final long[] statValues = this.threadStatValues;
                    // 通过 /proc/[pid]/task/[tid]/stat 读取线程的 CPU 时间
                    final boolean readProcFile = ProcessReflect.invokeReadProcFile(tStats.statPath,
                            statFormat, null, statValues, null);
                    if (readProcFile) {
                        long utime = statValues[1] * jiffyMillis;
                        long stime = statValues[2] * jiffyMillis;
                        // Unchanged times mean no CPU was used since the last read: the deltas go
                        // to 0, updated stays false, and lastSampleMillis keeps its old value, so
                        // the next interval spans the idle period.
                        if (utime == tStats.lastUserTime && stime == tStats.lastSystemTime) {
                            tStats.userDelta = 0;
                            tStats.systemDelta = 0;
                            if (tStats.changed) {
                                tStats.changed = false;
                            }
                        } else {
                            if (!tStats.changed) {
                                tStats.changed = true;
                            }
                            // Example: a utime of 1200 ms against a lastUserTime of 1150 gives a
                            // userDelta of 50, and the new values become the base for the next
                            // sample.
                            tStats.sampleIntervalMillis = (int) (nowTime - tStats.lastSampleMillis);
                            tStats.lastSampleMillis = nowTime;
                            tStats.userDelta = (int) (utime - tStats.lastUserTime);
                            tStats.systemDelta = (int) (stime - tStats.lastSystemTime);
                            tStats.lastUserTime = utime;
                            tStats.lastSystemTime = stime;
                            tStats.updated = true;
                        }
                    }
                }
            } else if (tStats != null && tStats.tid <= tid) {
                tStats.userDelta = 0;
                tStats.systemDelta = 0;
                // 已经死亡的线程
                tStats.removed = true;
                tStats.updated = true;
                workingThreads.remove(pos);
                num--;
                if (logEnabled) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("Removed thread pid ");
                    sb2.append(tid);
                    sb2.append(": ");
                    sb2.append(tStats);
                }
                // Decrementing i re-examines the same listed id against the next tracked entry.
                // Example: tracked [10, 12, 15] and listed [10, 13, 15]; 12 is removed, then 13 is
                // compared with 15 and inserted before it, giving [10, 13, 15].
                i--;
            } else {
                // 最新激活的线程
                ThreadStat stats = new ThreadStat(tid, nextPid);
                workingThreads.add(pos, stats);
                pos++;
                num++;
                if (logEnabled) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("New thread pid ");
                    sb3.append(tid);
                    sb3.append(": ");
                    sb3.append(stats);
                }
                String[] threadNameOut = this.threadNames;
                final long[] statValues = this.threadStatValues;
                // The first read only sets the baseline times; a new thread starts with zero
                // deltas.
                stats.lastSampleMillis = SystemClock.uptimeMillis();
                final boolean readProcFile = ProcessReflect.invokeReadProcFile(stats.statPath,
                        statFormat, threadNameOut, statValues, null);
                if (readProcFile) {
                    stats.hasStats = true;
                    stats.threadName = threadNameOut[0];
                    stats.lastUserTime = statValues[1] * jiffyMillis;
                    stats.lastSystemTime = statValues[2] * jiffyMillis;
                } else {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append("Skipping unknown thread pid ");
                    sb4.append(tid);
                    stats.threadName = "<unknown>";
                    stats.lastSystemTime = 0L;
                    stats.lastUserTime = 0L;
                }
                stats.userDelta = 0;
                stats.systemDelta = 0;
                // updateCpuStats passes first as false, so a newly seen thread with stats enters
                // sortedThreads. With zero usage it still produces no report line.
                if (!first && stats.hasStats) {
                    stats.updated = true;
                }
            }
        }
        // Tracked entries beyond the last listed id belong to threads that have exited.
        while (pos < num) {
            ThreadStat stats = workingThreads.get(pos);
            workingThreads.remove(pos);
            num--;
            if (logEnabled) {
                StringBuilder sb5 = new StringBuilder();
                sb5.append("Removed pid ");
                sb5.append(stats.tid);
                sb5.append(": ");
                sb5.append(stats);
            }
        }
        return pids;
    }

    public static CpuTracker getInstance() {
        return mInstance;
    }

    private List<ThreadStat> getStats(ThreadFilter filter) {
        // Returns the tracked threads that the filter accepts, in tid order.
        ArrayList<ThreadStat> res = new ArrayList<ThreadStat>(threads.size());
        int N = threads.size();
        for (int i = 0; i < N; i++) {
            ThreadStat stat = threads.get(i);
            if (filter.matches(stat)) {
                res.add(stat);
            }
        }
        return res;
    }

    public final int getTrackedThreadCount() {
        return threads.size();
    }

    /**
     * Rebuilt at most once per sample. It keeps only threads whose updated flag is set, meaning
     * their times changed or they were first seen with stats in this sample, and then sorts them
     * busiest first.
     */
    public final void updateSortedThreads() {
        if (!sorted) {
            sortedThreads.clear();
            final int thisTrackedThreadCount = getTrackedThreadCount();
            for (int i = 0; i < thisTrackedThreadCount; i++) {
                ThreadStat threadStat = threads.get(i);
                if (threadStat != null && threadStat.updated) {
                    sortedThreads.add(threadStat);
                }
            }
            Collections.sort(sortedThreads, usageComparator);
            sorted = true;
        }
    }

    public final int getSortedThreadCount() {
        updateSortedThreads();
        return sortedThreads.size();
    }

    public int getThreadCount() {
        return getTrackedThreadCount();
    }

    /**
     * Appends to the threadinfo file for threadName: a header with the tracked thread count, then
     * one numbered line per thread name from the latest sample.
     */
    public void dumpAliveThreads(String threadName) {
        String aliveThreadFile = ApmFileUtils.createFilePath(ApmFileUtils.threadInfoPath, threadName, ".threadinfo", true);
        BufferedWriter writer = null;
        FileWriter fileWriter = null;

        try {
            fileWriter = new FileWriter(aliveThreadFile, true);
            writer = new BufferedWriter(fileWriter, 65536);

            int aliveThreadCount = getTrackedThreadCount();
            StringBuilder sb = new StringBuilder("aliveThreadTotal = ");
            sb.append(aliveThreadCount).append(", scene = ").append(threadName);
            writer.write(sb.toString());
            writer.newLine();
            writer.flush();

            for (int i = 0; i < aliveThreadCount; i++) {
                ThreadStat stats = threads.get(i);
                if (stats != null) {
                    sb = new StringBuilder();
                    sb.append(String.format("aliveThreadName %s: %s", i + 1, stats.threadName));

                    writer.write(sb.toString());
                    writer.newLine();
                    writer.flush();
                }
            }
            sb = new StringBuilder();
            sb.append("End getAliveThreadFile = ");
            sb.append(aliveThreadFile);
        } catch (Exception e) {
            Log.e("CpuTracker", "getAliveThreadFile Exception", e);
        } finally {
            // Closing in finally releases the file even when a write throws; nothing is closed if
            // the writer was never created.
            if (writer != null) {
                try {
                    writer.close();
                    fileWriter.close();
                } catch (IOException e2) {
                    Log.e("CpuTracker", "Writer IOException", e2);
                }
            }
        }
    }

    /**
     * Appends a CPU report for the last sample interval: a header, then one line per thread with
     * nonzero usage (busiest first, at most 600), then the process totals.
     */
    public void dumpCpuInfo(long cpuInfoIntervalTimeMs, String threadName) {
        String cpuInfoFile = ApmFileUtils.createFilePath(ApmFileUtils.cpuInfoPath, threadName, ".cpuinfo", true);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        StringBuilder sb = new StringBuilder(1024);

        sb.append("CPU usage from ");
        // Compared as an uptime value. Example: with prevUpdateMillis 10000 and lastUpdateMillis
        // 15000, a value of 20000 prints "10000ms to 5000ms ago", while 8000 prints "2000ms to
        // 7000ms later".
        if (cpuInfoIntervalTimeMs > prevUpdateMillis) {
            sb.append(cpuInfoIntervalTimeMs - prevUpdateMillis);
            sb.append("ms to ");
            sb.append(cpuInfoIntervalTimeMs - lastUpdateMillis);
            sb.append("ms ago");
        } else {
            sb.append(prevUpdateMillis - cpuInfoIntervalTimeMs);
            sb.append("ms to ");
            sb.append(lastUpdateMillis - cpuInfoIntervalTimeMs);
            sb.append("ms later");
        }
        sb.append(" (");
        sb.append(dateFormat.format(new Date(prevWallClockMillis)));
        sb.append(" to ");
        sb.append(dateFormat.format(new Date(lastWallClockMillis)));
        sb.append(")");

        BufferedWriter writer = null;
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(cpuInfoFile, true);
            writer = new BufferedWriter(fileWriter, 65536);
            String sb1 = sb.toString();
            writer.write(sb1);
            writer.newLine();
            writer.flush();

            // Clamped to 1 so that a zero interval after a failed read cannot cause a division by
            // zero.
            int totalTime = sampleTimeMillis;
            if (totalTime <= 0) {
                totalTime = 1;
            }

            int N = Math.min(600, getSortedThreadCount());

            for (int i = 0; i < N; i++) {
                ThreadStat stats = sortedThreads.get(i);
                if (stats != null) {
                    // Example: a userDelta of 40 plus a systemDelta of 10 over a 5000 ms interval
                    // gives 50 * 100 / 5000 = 1.00%.
                    float total = (stats.userDelta + stats.systemDelta) * 100f / totalTime;
                    if (total > 0) {
                        sb1 = String.format("%.2f%%", total);
                        String user = String.format("%.2f%%", stats.userDelta * 100f / totalTime);
                        String system = String.format("%.2f%%", stats.systemDelta * 100f / totalTime);
                        String log = String.format("  %s %s/%s: %s user + %s kernel", sb1, stats.tid, stats.threadName, user, system);

                        writer.write(log);
                        writer.newLine();
                        writer.flush();
                    }
                }
            }

            // The totals come from the process-level deltas rather than the thread lines, so they
            // include threads beyond the 600-line limit.
            sb1 = String.format("%.2f%%", (userDelta + systemDelta) * 100f / totalTime);
            String user = String.format("%.2f%%", userDelta * 100f / totalTime);
            String system = String.format("%.2f%%", systemDelta * 100f / totalTime);
            String log = String.format("%s TOTAL: %s user + %s kernel", sb1, user, system);
            // After a successful update this equals sampleTimeMillis.
            sb1 = String.format("over sample time " + (lastUpdateMillis - prevUpdateMillis) + " ms");

            writer.write(log);
            writer.newLine();
            writer.write(sb1);
            writer.newLine();
            writer.flush();

            sb = new StringBuilder();
            sb.append("End getCpuInfoFile = ");
            sb.append(cpuInfoFile);
        } catch (Exception e) {
            Log.e("CpuTracker", "getCpuInfoFile Exception", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                    fileWriter.close();
                } catch (IOException e2) {
                    Log.e("CpuTracker", "Writer IOException", e2);
                }
            }
        }
    }

    /**
     * Names of the tracked threads from the latest sample, in tid order; threads whose stat could
     * not be read show as "<unknown>".
     */
    public ArrayList<String> getAliveThread() {
        ArrayList<String> aliveThreadList = new ArrayList<String>();
        int aliveThreadCount = getTrackedThreadCount();
        for (int i = 0; i < aliveThreadCount; i++) {
            ThreadStat stats = threads.get(i);
            if (stats != null) {
                aliveThreadList.add(stats.threadName);
            }
        }
        return aliveThreadList;
    }

    /**
     * Same per-thread percentages as dumpCpuInfo, without the 600 cap and keyed by tid. The
     * LinkedHashMap keeps the busiest-first order, and threads with zero usage are left out.
     */
    public Map<Integer, CpuCoreInfo> getCpuInfo() {
        Map<Integer, CpuCoreInfo> cpuInfoMap = new LinkedHashMap<>();
        int N = getSortedThreadCount();

        int totalTime = sampleTimeMillis;
        if (totalTime <= 0) {
            totalTime = 1;
        }

        for (int i = 0; i < N; i++) {
            ThreadStat stats = sortedThreads.get(i);
            if (stats != null) {
                float total = (stats.userDelta + stats.systemDelta) * 100f / totalTime;
                if (total > 0.0F) {
                    CpuCoreInfo cpuInfo = new CpuCoreInfo(stats.tid, stats.threadName, total);
                    cpuInfoMap.put(stats.tid, cpuInfo);
                }
            }
        }

        return cpuInfoMap;
    }

    public final float getCpuUsage() {
        float res = 0.0F;
        if (sampleTimeMillis > 0) {
            // The sum is multiplied by 100 as an int before the cast. For example, 300 + 200 ms
            // over 5000 ms gives 50000 / 5000 = 10%. Returns 0 when the last read failed.
            res = (float) ((userDelta + systemDelta) * 100) / sampleTimeMillis;
        }
        return res;
    }

    public final boolean isStatsValid() {
        return statsValid;
    }

    public final boolean isHaveNewStats() {
        StringBuilder sb = new StringBuilder();
        sb.append("haveNewCpuStats=");
        sb.append(haveNewStats);
        return haveNewStats;
    }

    public void setEnableConsolelog(boolean enableConsolelog) {
        this.enableConsolelog = enableConsolelog;
        StringBuilder sb = new StringBuilder();
        sb.append("setEnableConsolelog mEnableConsolelog= ");
        sb.append(this.enableConsolelog);
    }

    public final boolean setHaveNewStats(boolean haveNewStats) {
        this.haveNewStats = haveNewStats;
        return this.haveNewStats;
    }

    /**
     * Takes one sample: reads the process stat, derives the deltas since the previous successful
     * read, advances the timestamps, then refreshes the thread list. refreshCpuStats calls it
     * while holding the instance lock.
     */
    public final void updateCpuStats() {
        StringBuilder sb = new StringBuilder();
        sb.append("Update: ");
        sb.append(this);

        final long uptimeStamp = SystemClock.uptimeMillis();
        final long timeStamp = System.currentTimeMillis();
        // 进程级别 得到的 utime 和 stime 是当前进程内所有线程的 cpu 时间之和
        final String filename = "/proc/" + this.pid + "/stat";
        final long[] statValues = this.statValues;
        // /proc/{pid}/stat
        final boolean readProcFile = ProcessReflect.invokeReadProcFile(filename, statFormat, null, statValues, null);
        if (readProcFile) {

            long utime = statValues[1] * jiffyMillis;
            long stime = statValues[2] * jiffyMillis;
            // The timestamps only advance on success, so after a failed read the next delta and
            // sampleTimeMillis span both intervals.
            userDelta = (int) (utime - prevUserTime);
            systemDelta = (int) (stime - prevSystemTime);
            this.sampleTimeMillis = (int) (uptimeStamp - this.lastUpdateMillis);
            this.statsValid = true;
            this.prevUserTime = utime;
            this.prevSystemTime = stime;
            this.prevUpdateMillis = this.lastUpdateMillis;
            this.lastUpdateMillis = uptimeStamp;
            this.prevWallClockMillis = this.lastWallClockMillis;
            this.lastWallClockMillis = timeStamp;
            final int[] oldThreadPids = this.threadPids;
            int[] oldPids2 = null;
            if (oldThreadPids != null) {
                // 当前进程的所有线程 id
                oldPids2 = oldThreadPids;
            }
            // The thread merge runs only when the process read succeeded, so threads and the
            // process are sampled together.
            this.threadPids = collectStats(taskDir, this.pid, false, oldPids2, this.threads);
            String.format("*** TIME TO COLLECT CPU STATS: " + (SystemClock.uptimeMillis() - this.lastUpdateMillis) + " ms");
            // Makes the next getSortedThreadCount call rebuild sortedThreads from the new deltas.
            this.sorted = false;
        } else {
            // A failed read zeroes the process deltas and the interval, and leaves threads and
            // sortedThreads as they were.
            this.userDelta = 0;
            this.systemDelta = 0;
            this.sampleTimeMillis = 0;
            this.statsValid = false;
            sb = new StringBuilder();
            sb.append(filename);
            sb.append(" has gone backwards; skipping CPU update");
        }
    }

    /**
     * Samples at most once per 5000 ms of uptime. haveNewStats is cleared on every call and set
     * again only when this call sampled and the read succeeded. Example: of calls at 10000 and
     * 12000 ms, only the first samples, because 10000 < 7000 is false.
     */
    public void refreshCpuStats() {
        synchronized (this) {
            final long currentTime = SystemClock.uptimeMillis();
            setHaveNewStats(false);
            if (lastCollectMillis.get() < currentTime - 5000) {
                lastCollectMillis.set(currentTime);
                updateCpuStats();
                if (isStatsValid()) {
                    setHaveNewStats(true);
                }
            }
        }
    }

    /**
     * Predicate used by getStats to select tracked threads.
     */
    public interface ThreadFilter {
        boolean matches(ThreadStat binderThreadStat);
    }

    /**
     * Per-thread state kept across samples: baseline times in ms from the last changed read, the
     * deltas from the latest sample, and the flags collectStats sets for reporting.
     */
    public static class ThreadStat {
        public String threadName;
        /**
         * True only when the first read of the thread's stat succeeded; only then is the thread
         * sampled again.
         */
        public boolean hasStats;
        public boolean changed;
        public boolean removed;
        public boolean pendingRemoval;
        /**
         * True when the latest sample changed this thread's times or first found it with stats; it
         * selects the thread for sortedThreads.
         */
        public boolean updated;
        public int tid;
        /**
         * Uptime of the last read with changed times, and the gap between that read and the one
         * before it.
         */
        public long lastSampleMillis;
        public int sampleIntervalMillis;
        public long lastUserTime;
        public long lastSystemTime;
        public int userDelta;
        public int systemDelta;
        public String statPath;

        /**
         * Builds the stat path /proc/<parentPid>/task/<id>/stat once, so each sample reads it
         * without rebuilding it.
         */
        public ThreadStat(int id, int parentPid) {
            this.tid = id;
            File parentProcDir = new File("/proc", Integer.toString(parentPid));
            File parentTaskDir = new File(parentProcDir, "task");
            File procDir = new File(parentTaskDir, Integer.toString(id));
            statPath = new File(procDir, "stat").getPath();
        }
    }

}
