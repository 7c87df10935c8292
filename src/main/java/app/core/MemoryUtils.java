/*
 * Collects memory and thread figures for this process and the device. These include Java and
 * native heap sizes in KB, oom values and the thread count from /proc, per-category stats from
 * Debug.MemoryInfo, and system-wide ActivityManager memory info. getProcessMemoryInfo2 supplies
 * the Debug.MemoryInfo that the category getters and updatePss read. updatePss keeps the latest
 * PSS in lastPss and reports it to FeaturesReportApi.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;

import java.io.IOException;
import java.io.RandomAccessFile;

public class MemoryUtils {
    /**
     * Divisor from bytes to KB for the heap getters. It is public and not final, so changing it
     * changes their results.
     */
    public static long kbUnit = 1024L;
    /**
     * Used Java heap in KB is allocated heap minus its free part: 64 MB total with 16 MB free
     * gives 49152.
     */
    public static long getUsedMemory() {
        return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / kbUnit;
    }
    // 返回为kb
    public static long getTotalMemory() {
        return Runtime.getRuntime().totalMemory() / kbUnit;
    }

    public static Debug.MemoryInfo getProcessMemoryInfo2(Context context) {
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks only about this process's pid and returns the first entry. The result is null
            // when context is null or no entry comes back.
            Debug.MemoryInfo[] memoryInfoList = activityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
            if (memoryInfoList != null && memoryInfoList.length > 0) {
                return memoryInfoList[0];
            }
        }
        return null;
    }

    public static long getNativeHeapAllocated() {
        return Debug.getNativeHeapAllocatedSize() / (kbUnit);
    }


    /**
     * Reads the kernel's oom_adj for the pid. The result on a missing or unreadable file is
     * whatever IoUtils3 returns (0).
     */
    public static int getOomAdj(int pid) {
        String path = "/proc/" + pid + "/oom_adj";
        return IoUtils3.readIntFromFile(path);
    }


    public static int getOomScore(int pid) {
        String path = "/proc/" + pid + "/oom_score";
        return IoUtils3.readIntFromFile(path);
    }

    public static ThreadStat getThreadStat() {
        ThreadStat threadStat = new ThreadStat();
        RandomAccessFile reader = null;
        try {
            // Reads /proc/self/status line by line. A line such as "Threads:   42" splits on
            // whitespace into ["Threads:", "42"], which gives 42. If the file cannot be read,
            // threadCount stays 0.
            reader = new RandomAccessFile("/proc/self/status", "r");
            String line;
            while ((line = reader.readLine()) != null) {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                if (line.startsWith("Threads:")) {
                    String[] arr = line.split("\\s+");
                    if (arr.length > 1) {
                        threadStat.threadCount = Integer.parseInt(arr[1]);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return threadStat;
    }

    /**
     * Latest PSS in MB; in this class only updatePss writes it.
     */
    public static float lastPss = 0.0f;

    public static float getLastPss() {
        return lastPss;
    }

    public static int getCodeMemory(Debug.MemoryInfo memoryInfo) {
        if (memoryInfo == null) {
            return 0;
        }
        // getMemoryStat exists only from API 23, so older devices get 0. A missing or non-numeric
        // stat makes parseInt throw, which is logged and also gives 0. The graphics, Java-heap and
        // native-heap getters below follow the same rules with their own summary keys.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                return Integer.parseInt(memoryInfo.getMemoryStat("summary.code"));
            } catch (Exception e) {
                L.error("DeviceInfo", e);
                return 0;
            }
        }
        return 0;
    }

    public static int getGraphicsMemory(android.os.Debug.MemoryInfo memoryInfo) {
        if (memoryInfo == null) {
            return 0;
        }
        if(Build.VERSION.SDK_INT >= 23) {
            try {
                return Integer.parseInt(memoryInfo.getMemoryStat("summary.graphics"));
            } catch(Exception e) {
                L.error("DeviceInfo", e);
                return 0;
            }
        }
        return 0;
    }



    public static int getJavaHeapMemory(android.os.Debug.MemoryInfo memoryInfo) {
        if (memoryInfo == null) {
            return 0;
        }
        if(Build.VERSION.SDK_INT >= 23) {
            try {
                return Integer.parseInt(memoryInfo.getMemoryStat("summary.java-heap"));
            } catch(Exception e) {
                L.error("DeviceInfo", e);
                return 0;
            }
        }
        return 0;
    }

    public static int getNativeHeapMemory(Debug.MemoryInfo memoryInfo) {
        if (memoryInfo == null) {
            return  0;
        }
        if(Build.VERSION.SDK_INT >= 23) {
            try {
                return Integer.parseInt(memoryInfo.getMemoryStat("summary.native-heap"));
            } catch(Exception e) {
                L.error("DeviceInfo", e);
                return 0;
            }
        }
        return 0;
    }

    /**
     * Returns 0 for null, so updatePss also works without a MemoryInfo and then stores 0.
     */
    public static int getTotalPss(Debug.MemoryInfo memoryInfo) {
        if (memoryInfo == null) {
            return 0;
        }
        return memoryInfo.getTotalPss();
    }

    public static class ThreadStat {
        public int threadCount;
    }

    public static ActivityManager.MemoryInfo getSystemMemoryInfo(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Each call fills a new MemoryInfo through ActivityManager; a null context returns null
        // instead.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    public static float updatePss(Debug.MemoryInfo memoryInfo) {
        // getTotalPss is in kB, and shifting right by 10 divides by 1024 and drops the remainder:
        // 307200 becomes 300 (MB). The value is cached before it is reported.
        lastPss = getTotalPss(memoryInfo) >> 10;
        BaseApi.getApi(FeaturesReportApi.class).setLastPss(lastPss);
        return lastPss;
    }


}
