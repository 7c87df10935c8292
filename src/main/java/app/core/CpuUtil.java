/*
 * Samples CPU usage on Android from procfs and sysfs: device-wide and own-process tick counters
 * from /proc/stat and /proc/<pid>/stat, and per-core frequency residency, idle-state time and
 * governor from /sys/devices/system/cpu. All state lives in public static fields shared across
 * calls, so init should run first to set the tick rate and core count and size cpuCores. Rate
 * methods compare the current reading with the one saved by the previous call. refresh fills the
 * per-core samples that getPhoneCpuRate turns into a percentage, and results are also pushed to
 * FeaturesReportApi.
 */
package app.core;

import android.os.Build;
import android.system.Os;
import android.system.OsConstants;

import com.duowan.auk.util.L;
import com.dallevex.ciku.apm.sample.CpuCore;
import com.dallevex.ciku.apm.util.DeviceInfo;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public class CpuUtil {

    private static final String TAG = "CpuUtil";

    /**
     * Accepts "cpu" followed only by digits, e.g. "cpu0" or "cpu12", and rejects "cpufreq" or
     * "cpuidle"; a bare "cpu" also passes because the digit loop never runs.
     */
    public static final FileFilter cpuCoreFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String name = pathname.getName();
            if (name.startsWith("cpu")) {
                for (int i = 3; i < name.length(); i++) {
                    if (name.charAt(i) < '0' || name.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Per-core samples indexed by core number; entries are created lazily by the read methods and
     * keep both the current and previous cumulative values.
     */
    public static CpuCore[] cpuCores;

    /**
     * Kernel clock ticks per second; stays 100 unless init can query _SC_CLK_TCK (API 21+).
     */
    public static long clockTicks = 100;
    // 上一次采集时间点
    public static long lastSampleTime = 0;
    //CPU核心数
    public static AtomicInteger coreCount = new AtomicInteger(0);
    /**
     * Holds the latest process share, written both by getAppCpuRate and by sampleSystemCpu (its
     * appRate).
     */
    public static float systemCpuRate = 0.0f;
    // 上一次采集的进程CPU时间
    public static long lastAppCpuTime = 0;
    // 上一次采集的系统CPU统计，作为下一次采集的基准
    public static long[] lastCpuStat;

    public static int getCoreCount() {
        return coreCount.get();
    }

    public static void init() {
        if (Build.VERSION.SDK_INT >= 21) {
            // Os.sysconf needs API 21, so older devices keep the default of 100.
            clockTicks = Os.sysconf(OsConstants._SC_CLK_TCK);
        }
        coreCount.set(CpuUtil.countCpuCores());
        // The array length follows the counted cores; the per-core readers loop to coreCount and
        // index into this array.
        cpuCores = new CpuCore[coreCount.get()];
    }

    @Deprecated
    public static int getTotalCpuByTop(String str) {
        // Parses top-style tokens such as "800%cpu" and "650%idle" and returns the busy share of
        // total capacity: (800 - 650) * 100 / 800 = 18 with integer division. Empty input or a
        // zero capacity yields -1; a token with a non-numeric prefix throws NumberFormatException.
        if (str == null || str.length() == 0) {
            return -1;
        }

        String[] cpuInfo = str.split(" ");

        int cpu = 1;
        int idle = 0;
        for (String item : cpuInfo) {
            int position = item.indexOf("%cpu");
            if (position != -1) {
                cpu = Integer.parseInt(item.substring(0, position));
                System.out.println("cpu " + cpu);
            }
            position = item.indexOf("%idle");
            if (position != -1) {
                idle = Integer.parseInt(item.substring(0, position));
                System.out.println("idle " + idle);
            }
        }
        if (cpu == 0) {
            return -1;
        } else {
            return (cpu - idle) * 100 / cpu;
        }
    }

    // 采样本进程的Cpu情况
    public static float getAppCpuRate() {
        // Monotonic milliseconds; only the difference to lastSampleTime matters.
        long nowSampleTime = getUptimeMillis();

        long nowAppCpuTime = readAppCpuTime();

        int Cores = getCoreCount();

        // Tick capacity of all cores over the interval, e.g. 8 cores, 1000 ms and 100 ticks/s give
        // 8 * 1000 * 100 / 1000 = 800 ticks.
        double cpuTime = (double) Cores * (nowSampleTime - lastSampleTime) * clockTicks / 1000.0;//总时钟数

        float cpuUsage = 0.0f;
        if (cpuTime != 0) {
            // Process ticks scaled by clockTicks over capacity gives a percentage of all cores: 40
            // ticks used of 800 gives 40 * 100 / 800 = 5.0. A zero interval leaves the rate at 0.
            cpuUsage = (float) ((nowAppCpuTime - lastAppCpuTime) * clockTicks / cpuTime);
        }

        if (cpuUsage > 100) {
            cpuUsage = 100;
        }

        // Keeps one decimal: 12.345 becomes round(123.45) = 123, then 12.3.
        cpuUsage = Math.round(cpuUsage * 10) / 10f;

        CpuUtil.systemCpuRate = cpuUsage;

        L.info(TAG, "innerGetProcCpuRate " + cpuUsage + " useTime:" + (nowSampleTime -
                lastSampleTime) + " CpuTime:" +
                (nowAppCpuTime - lastAppCpuTime) + " jiffyHz:" + clockTicks);

        // The baseline moves only after the rate is computed, so the next call measures from this
        // sample.
        lastSampleTime = nowSampleTime;

        lastAppCpuTime = nowAppCpuTime;
        BaseApi.getApi(FeaturesReportApi.class).setLastAppCpu(cpuUsage);

        return cpuUsage;
    }

    public static long[] parseCpuStat(String cpuRate, String pidCpuRate) {

        L.debug(TAG, "parse() called with: cpuRate = [" + cpuRate + "], pidCpuRate = [" + pidCpuRate + "]");
        // The aggregate line of /proc/stat starts "cpu" followed by two spaces, so split(" ")
        // yields an empty token at index 1 and the counters start at index 2 (user, nice, system,
        // idle, iowait, irq, softirq).
        String[] cpuInfos = cpuRate.split(" ");
        if (cpuInfos.length < 9) {
            return null;
        }

        long user = Long.parseLong(cpuInfos[2]);
        long nice = Long.parseLong(cpuInfos[3]);
        long system = Long.parseLong(cpuInfos[4]);
        long idle = Long.parseLong(cpuInfos[5]);
        long ioWait = Long.parseLong(cpuInfos[6]);
        long irq = Long.parseLong(cpuInfos[7]);
        long softIrq = Long.parseLong(cpuInfos[8]);

        // The total covers only these seven counters; later columns on the line are left out.
        long cpuTotal = user + nice + system + idle + ioWait + irq + softIrq;

        String[] pidCpuInfos = pidCpuRate.split(" ");
        if (pidCpuInfos.length < 17) {
            return null;
        }

        // Zero-based tokens 13 to 16 of the process stat line are utime, stime, cutime and cstime,
        // all in clock ticks; the indices hold only while the process name in the line has no
        // spaces.
        long pidUtime = Long.parseLong(pidCpuInfos[13]);
        long pidStime = Long.parseLong(pidCpuInfos[14]);
        long pidCUtime = Long.parseLong(pidCpuInfos[15]);
        long pidCStime = Long.parseLong(pidCpuInfos[16]);

        long pid = pidUtime + pidStime + pidCUtime + pidCStime;

        long[] result = {user, system, idle, ioWait, cpuTotal, pid};

        return result;
    }

    /**
     * Same process-tick sum as in parseCpuStat, returning 0 instead of null when the line has
     * fewer than 17 tokens.
     */
    public static long parsePidCpuTime(String cpuRate) {

        // utime 13 ，  stime 14,
        String[] cpuInfos = cpuRate.split(" ");
        new StringBuilder().append("parsePid: ").append(Arrays.toString(cpuInfos));
        if (cpuInfos.length < 17) {
            return 0;
        }

        long pidUtime = Long.parseLong(cpuInfos[13]);
        long pidStime = Long.parseLong(cpuInfos[14]);
        long pidCUtime = Long.parseLong(cpuInfos[15]);
        long pidCStime = Long.parseLong(cpuInfos[16]);

        return pidUtime + pidStime + pidCUtime + pidCStime;
    }

    /**
     * Reads only the first line of each file: the aggregate cpu line of /proc/stat and the single
     * line of this process's stat. Any failure, including a parse exception inside parseCpuStat,
     * is logged and gives null.
     */
    public static long[] readSystemCpuStat() {

        BufferedReader sysReader = null;
        BufferedReader pidReader = null;

        try {
            sysReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")),
                    1000);

            String sysCpuInfo = sysReader.readLine();
            if (sysCpuInfo == null) {
                return null;
            }

            pidReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + DeviceInfo.pid + "/stat")), 1000);

            String pidCpuInfo = pidReader.readLine();
            if (pidCpuInfo == null) {
                return null;
            }

            return parseCpuStat(sysCpuInfo, pidCpuInfo);

        } catch (IOException e) {
            CpuLogger.d(TAG, "readCpuInfo: ", e);
        } catch (Exception e) {
            CpuLogger.d(TAG, "readCpuInfo: ", e);
        } finally {
            // Both readers are closed here on every path, including the early null returns inside
            // the try.
            try {
                if (sysReader != null) {
                    sysReader.close();
                }
                if (pidReader != null) {
                    pidReader.close();
                }
            } catch (IOException e) {
                CpuLogger.d(TAG, "readCpuInfo: ", e);
            }
        }

        return null;
    }

    // 读取本进程的Cpu时间
    public static long readAppCpuTime() {

        BufferedReader pidReader = null;

        try {

            pidReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + DeviceInfo.pid + "/stat")), 1000);

            String pidCpuInfo = pidReader.readLine();
            if (pidCpuInfo == null) {
                return 0;
            }

            return parsePidCpuTime(pidCpuInfo);

        } catch (IOException e) {
            CpuLogger.d(TAG, "readCpuInfo: ", e);
        } catch (Exception e) {
            CpuLogger.d(TAG, "readCpuInfo: ", e);
        } finally {
            try {
                if (pidReader != null) {
                    pidReader.close();
                }
            } catch (IOException e) {
                CpuLogger.d(TAG, "readCpuInfo: ", e);
            }
        }

        return 0;
    }

    public static int countCpuCores() {
        // API 10 and below report a single core without touching sysfs.
        if (Build.VERSION.SDK_INT <= 10) {
            return 1;
        }
        try {
            // listFiles returns null when the directory can't be listed; the resulting
            // NullPointerException is caught and -1 returned.
            return new File("/sys/devices/system/cpu/").listFiles(cpuCoreFilter).length;
        } catch (SecurityException e) {
        } catch (NullPointerException e) {
        }
        return -1;
    }

    /**
     * Sums the cumulative busy-plus-idle time and idle time of all cores for the current and
     * previous refresh, then busy share = 1 - idle delta / time delta. Example: time delta 200 and
     * idle delta 150 give 1 - 0.75 = 0.25, reported as 25.
     */
    public static long getPhoneCpuRate() {
        double d;

        if (cpuCores == null) {
            d = 0;
        } else {

            double d1 = 0;
            double d2 = 0;
            double d3 = 0;
            double d4 = 0;
            for (CpuCore cpuCore : cpuCores) {
                if (cpuCore == null) continue;
                d1 += cpuCore.getCurCpuTime();
                d2 += cpuCore.getCurCpuIdle();
                d3 += cpuCore.getLastCpuTime();
                d4 += cpuCore.getLastCpuIdle();
            }
            // Every sum must be positive and strictly growing, so before two refreshes have run,
            // or after a counter reset, the result is 0.
            if (d1 > 0 && d3 > 0 && d1 > d3 && d2 > 0 && d4 > 0 && d2 > d4) {
                d = 1.0 - ((d2 - d4) / (d1 - d3));
            } else {
                d = 0;
            }

        }

        // The cast truncates, so 25.9 percent reports as 25.
        long PhoneCpuRate = (long) (d * 100);
        BaseApi.getApi(FeaturesReportApi.class).setLastPhoneCpu(PhoneCpuRate);
        return PhoneCpuRate;
    }

    /**
     * Each line of time_in_state is "frequency time"; the second column is summed to get the
     * core's total residency across all frequencies.
     */
    public static void readCpuFreqTimes() {
        if (cpuCores == null) {
            cpuCores = new CpuCore[coreCount.get()];
        }

        BufferedReader reader = null;
        for (int i = 0; i < coreCount.get(); i++) {
            String freqFile = String.format("/sys/devices/system/cpu/cpu%d/cpufreq/stats/time_in_state", i);

            double FreqTime = 0;
            try {
                reader = new BufferedReader(new InputStreamReader((new FileInputStream(freqFile))), 1000);
                String temp;
                while ((temp = reader.readLine()) != null) {
                    String[] tempFreq = temp.split(" ");
                    FreqTime += Double.parseDouble(tempFreq[1]);
                }
                reader.close();
            } catch (Exception e) {
                // When the file can't be read, the uptime converted to ticks stands in, so the
                // core still gets a growing value.
                FreqTime = getUptimeMillis() * clockTicks / 1000.0;
                L.info(TAG, e.toString());

            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (cpuCores[i] == null)
                    cpuCores[i] = new CpuCore();
                // The previous current value becomes the last value before the new one is stored,
                // giving getPhoneCpuRate its two samples.
                cpuCores[i].setLastCpuTime(cpuCores[i].getCurCpuTime());
                // Dividing by 100 turns hundredths of a second into seconds, the same unit
                // readCpuIdleTimes produces.
                cpuCores[i].setCurCpuTime(FreqTime / 100.0);//默认1/100秒
                cpuCores[i].setSampleCount(cpuCores[i].getSampleCount() + 1);
            }
        }
    }

    /**
     * Reads the scaling governor of each cpu and reports them.
     */
    public static void readCpuGovernors() {
        if (cpuCores == null) {
            cpuCores = new CpuCore[coreCount.get()];
        }

        BufferedReader reader = null;
        StringBuilder output = new StringBuilder();
        // A core whose governor file can't be read is left out of the report and its CpuCore is
        // not updated.
        for (int i = 0; i < coreCount.get(); i++) {
            String governor = String.format("/sys/devices/system/cpu/cpu%d/cpufreq/scaling_governor", i);
            StringBuilder temp = new StringBuilder();
            try {

                reader = new BufferedReader(new InputStreamReader((new FileInputStream(governor))), 1000);

                String tempGov;
                while ((tempGov = reader.readLine()) != null) {
                    // Lines are joined with a trailing space, so a one-line file "schedutil"
                    // becomes "schedutil ".
                    temp.append(tempGov).append(" ");
                }
                if (cpuCores[i] == null)
                    cpuCores[i] = new CpuCore();
                cpuCores[i].setCpuGovernor(temp.toString());
                cpuCores[i].setSampleCount(cpuCores[i].getSampleCount() + 1);
                output.append(" cpu").append(i).append(": ").append(temp);

                reader.close();
            } catch (Exception e) {
                L.info(TAG, e.toString());
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        BaseApi.getApi(FeaturesReportApi.class).setLastGovernor(output.toString());
    }

    /**
     * Reads the cpu time spent in each idle state.  Each cpu has its own
     * cpuidle directory with a time entry in each state.  Adds these times up per cpu.
     */
    public static void readCpuIdleTimes() {
        // Idle times are summed over every subdirectory whose name contains "state", e.g. state0
        // and state1.
        if (cpuCores == null) {
            cpuCores = new CpuCore[coreCount.get()];
        }


        BufferedReader reader = null;
        for (int i = 0; i < coreCount.get(); i++) {
            double IdleTime = 0;

            String idle = String.format("/sys/devices/system/cpu/cpu%d/cpuidle", i);
            try {
                File idleDir = new File(idle);
                if (!idleDir.isDirectory()) {
                    // continue inside try still runs the finally block, so a core without a
                    // cpuidle directory gets its current idle set to 0 and its old value shifted
                    // to last.
                    continue;
                }
                File[] stateDirs = idleDir.listFiles();
                if (stateDirs == null) {
                    continue;
                }
                for (File stateDir : stateDirs) {
                    if (!stateDir.getName().contains("state")) {
                        continue;
                    }
                    String time_in_file = idle + "/" + stateDir.getName() + "/time";
                    reader = new BufferedReader(new InputStreamReader((new FileInputStream(time_in_file))), 1000);
                    String sIdleTime;
                    while ((sIdleTime = reader.readLine()) != null) {
                        IdleTime += Double.parseDouble(sIdleTime);
                    }
                    reader.close();
                }
            } catch (Exception e) {
                L.info(TAG, e.toString());

            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (cpuCores[i] == null)
                    cpuCores[i] = new CpuCore();
                cpuCores[i].setLastCpuIdle(cpuCores[i].getCurCpuIdle());
                // Idle state times are in microseconds; dividing by 1000000 yields seconds to
                // match readCpuFreqTimes.
                cpuCores[i].setCurCpuIdle(IdleTime / 1000000.0);
                cpuCores[i].setSampleCount(cpuCores[i].getSampleCount() + 1);
            }
        }
    }

    /**
     * Refresh the CPU statistics.
     */
    public static void refresh() {
        if (cpuCores == null)
            cpuCores = new CpuCore[coreCount.get()];

        try {
            // Idle is read before frequency residency so both per-core values cover close to the
            // same moment; an exception escaping one reader skips those after it.
            readCpuIdleTimes();
            readCpuFreqTimes();
            readCpuGovernors();
        } catch (Exception e) {
            L.info(TAG, e.toString());
        }

    }

    public static float getSystemCpuRate() {
        return systemCpuRate;
    }

    public static long getUptimeMillis() {
        // nanoTime has an arbitrary origin, so this value is only meaningful as a difference
        // between two calls.
        return System.nanoTime() / 1000000;
    }

    // 采样全局的Cpu情况
    public static DeviceInfo.CpuRate sampleSystemCpu() {
        // The first successful call only stores a baseline and returns null; each later call
        // reports usage over the interval since the previous successful read.
        long[] newCpuStat = readSystemCpuStat();
        if (newCpuStat == null) {
            return null;
        }

        if (lastCpuStat == null) {
            lastCpuStat = newCpuStat;
            return null;
        }

        long[] prevCpuStat = lastCpuStat;
        // The baseline is replaced before validation, so a rejected sample still becomes the
        // reference for the next call.
        lastCpuStat = newCpuStat;

        // Despite its name, sysTotal is the idle delta (index 2), while diff is the total delta
        // (index 4).
        long sysTotal = newCpuStat[2] - prevCpuStat[2];
        long diff = newCpuStat[4] - prevCpuStat[4];

        if (sysTotal < 0 || diff <= 0) {
            return null;
        }

        DeviceInfo.CpuRate rate = new DeviceInfo.CpuRate();
        // Busy share with integer division: total delta 1000 and idle delta 700 give 100 * 300 /
        // 1000 = 30.
        rate.cpuRate = (100 * (diff - sysTotal)) / diff;

        // Process ticks over device ticks, kept as a float: 55 of 1000 gives 5.5.
        rate.appRate = (float) ((double) (100 * (newCpuStat[5] - prevCpuStat[5])) / diff);
        rate.appRate = Math.round(rate.appRate * 10) / 10f;

        // User excludes nice time, so user, system and ioWait need not add up to cpuRate.
        rate.userRate = 100 * (newCpuStat[0] - prevCpuStat[0]) / diff;
        rate.systemRate = 100 * (newCpuStat[1] - prevCpuStat[1]) / diff;
        rate.ioWaitRate = 100 * (newCpuStat[3] - prevCpuStat[3]) / diff;

        // A negative share means a counter went backwards, so the whole sample is dropped.
        if (rate.cpuRate < 0 || rate.appRate < 0 || rate.userRate < 0 || rate.systemRate < 0 || rate.ioWaitRate < 0) {
            return null;
        }

        systemCpuRate = rate.appRate;

        return rate;
    }

}
