/*
 * Samples this process's memory from ActivityManager, Runtime, Debug and /proc, keeps the previous
 * and the current sample, and writes diagnostic files from them. update() is the entry point: its
 * first call caches the ActivityManager and Context, it takes at most one sample per 5 seconds
 * through a compare-and-set on lastUpdateTime, and updateScene then moves current into last and
 * builds a new MemorySnapshot. collectSnapshot merges one map from getAppMemoryInfo and one from
 * getSysMemoryInfo, storing -1 for any key a map lacks. dumpMemInfo needs two samples to write a
 * current/last/diff table, while the static helpers write hprof, smaps and fd-link files to paths
 * built by ApmFileUtils.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Debug;
import android.os.SystemClock;
import android.system.Os;
import android.util.Log;

import com.draviria.kapm.AnalyzerService;
import com.draviria.kapm.jni.ForkDumpHprof;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One shared instance is held in a static final field; all state lives in public mutable fields,
 * and nothing here locks them apart from the compare-and-set on lastUpdateTime in update().
 */
public class MemTracker {

    public static final MemTracker instance = new MemTracker();

    public static MemTracker getInstance() {
        return instance;
    }

    /**
     * One memory sample. Sizes are in kilobytes, the 1/0 flags are stored as longs, and -1 in any
     * field means the source map had no value for it.
     */
    public static class MemorySnapshot {

        public long sequence;
        public String scene;
        public long vss;
        public long totalSwap;
        public long totalPss;
        public long systemShared;
        public long privateOther;
        public long graphicsPrivate;
        public long stackPrivate;
        public long codePrivate;
        public long nativeHeapPrivate;
        public long javaHeapPrivate;
        public long dalvikMax;
        public long dalvikTotal;
        public long dalvikFree;
        public long dalvikAllocated;
        public long nativeMax;
        public long nativeAllocated;
        public long nativeFree;
        public long isLargeHeap;
        public long totalRam;
        public long availRam;
        public long homeAppThreshold;
        public long isLowMemory;
        public long largeHeapSize;
        public long heapGrowthLimit;

        /**
         * Builds a new HashMap on each call, without sequence or scene. Some keys differ from the
         * field names: privateOther is stored as "otherPrivate", totalRam as "totalRAM" and
         * heapGrowthLimit as "heapgrowthlimit".
         */
        public Map<String, Long> getMap() {
            Map<String, Long> map = new HashMap<>();
            map.put("vss", vss);
            map.put("totalSwap", totalSwap);
            map.put("totalPss", totalPss);
            map.put("systemShared", systemShared);
            map.put("otherPrivate", privateOther);
            map.put("graphicsPrivate", graphicsPrivate);
            map.put("stackPrivate", stackPrivate);
            map.put("codePrivate", codePrivate);
            map.put("nativeHeapPrivate", nativeHeapPrivate);
            map.put("javaHeapPrivate", javaHeapPrivate);
            map.put("dalvikMax", dalvikMax);
            map.put("dalvikTotal", dalvikTotal);
            map.put("dalvikFree", dalvikFree);
            map.put("dalvikAllocated", dalvikAllocated);
            map.put("nativeMax", nativeMax);
            map.put("nativeAllocated", nativeAllocated);
            map.put("nativeFree", nativeFree);
            map.put("isLargeHeap", isLargeHeap);
            map.put("totalRAM", totalRam);
            map.put("availRAM", availRam);
            map.put("homeAppThreshold", homeAppThreshold);
            map.put("isLowMemory", isLowMemory);
            map.put("largeHeapSize", largeHeapSize);
            map.put("heapgrowthlimit", heapGrowthLimit);
            return map;
        }
    }

    /**
     * Incremented before use in collectSnapshot, so the first snapshot gets sequence 1.
     */
    public final AtomicLong snapshotCount = new AtomicLong(0);
    public long lastSampleUptime; //最后一次采样时间（开机到现在的时间）
    public long sampleUptime; //采样时间（开机到现在的时间）
    public long lastSampleTime; //最后一次采样时间
    public long sampleTime; //采样时间
    /**
     * Stays null until updateScene has run twice, and until then dumpMemInfo returns without
     * writing anything.
     */
    public MemorySnapshot last; //最后一次的采样
    public MemorySnapshot current; //当前采样
    /**
     * Read once when the class loads, and used for the ActivityManager query and the /proc status
     * path.
     */
    public static final int myPid = android.os.Process.myPid();
    public ActivityManager activityManager;
    /**
     * -1 means not yet determined; getAppMemoryInfo sets it to 1 or 0 once a context is available,
     * and it is never recomputed after that.
     */
    public long largeHeapFlag = -1;
    /**
     * Zero means not yet fetched. getSysMemoryInfo fills it from the memory class in megabytes
     * times 1024, so a large class of 512 is stored as 524288 KB.
     */
    public long cachedLargeHeapSize = 0;
    public long cachedHeapGrowthLimit = 0;

    /**
     * 上次更新的时间
     */
    public final AtomicLong lastUpdateTime = new AtomicLong(0);
    /**
     * Set to false at the start of every update() call and back to true only when that call
     * actually took a sample.
     */
    public boolean updated = false;

    /**
     * When the detector reports a matching device, the heap is dumped in this process with
     * Debug.dumpHprofData; otherwise ForkDumpHprof is asked to do it. The built path is returned
     * in both branches, even if the direct dump threw and was only logged.
     */
    public static String dumpHprof(Context context, String tag) {
        String fileName = ApmFileUtils.buildFileName(ApmFileUtils.hprofPath, tag, ".hprof");
        boolean isBdArm = BaiduArmDetector.getInstance().isBaiduArmDevice();
        if (isBdArm) {
            try {
                android.os.Debug.dumpHprofData(fileName);
            } catch (IOException e) {
                Log.e("kapm", "Debug.dumpHprofData Exception: " + e);
            }
        } else {
            ForkDumpHprof.getInstance().dumpHprofAsync(context, fileName);
        }
        return fileName;
    }

    /**
     * Appends one "fdName -> target" line for each entry in /proc/<pid>/fd. The readlink for each
     * descriptor has its own try, so one failure does not stop the loop, and every line is flushed
     * as soon as it is written. Below Lollipop, where Os.readlink is unavailable, the file is
     * opened but nothing is written to it.
     */
    public static void writeFdInfo(String tag) {
        String fdFilePath = ApmFileUtils.createFilePath(ApmFileUtils.fdInfoPath, tag, ".fdinfo", true);
        File rootFdFile = new File("/proc/" + android.os.Process.myPid() + "/fd");
        File[] listAll = rootFdFile.listFiles();
        int fdCount = listAll.length;
        FileWriter fw = null;
        BufferedWriter bw = null;

        try {
            fw = new FileWriter(fdFilePath, true);
            bw = new BufferedWriter(fw, 1024 * 8);

            for (int i = 0; i < fdCount; i++) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String info = null;
                    try {
                        //read file descriptor link
                        String linkPath = Os.readlink(listAll[i].getAbsolutePath());
                        info = String.format("%s -> %s", listAll[i].getName(), linkPath);
                        bw.write(info);
                        bw.newLine();
                        bw.flush();
                    } catch (Exception e) {
                        Log.e("kapm", String.format("read %s link fail, maybe this fd is released!", listAll[i]), e);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("kapm", "getFdFile error", e);
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }

                if (fw != null) {
                    fw.close();
                }
            } catch (IOException e) {
                Log.e("kapm", "getFdFile close error", e);
            }
        }
    }

    /**
     * Tells a caller whether its latest update() passed the 5-second throttle and produced a new
     * snapshot.
     */
    public boolean updated() {
        return updated;
    }

    public final void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public MemorySnapshot getCurrent() {
        return current;
    }

    /**
     * Returns -1 as the "not reported" marker, so a field missing on this API level (for example
     * summary.system below KitKat) shows as -1 in the dump and not as 0.
     */
    private long getMemFromMap(Map<String, Long> map, String key) {
        Long r = map.get(key);
        if (r == null) {
            return -1;
        }

        return r;
    }

    /**
     * Fills a snapshot in a fixed order: sequence and tag, VmSize from /proc, the per-process map,
     * then the system map. The "summary.*" keys come either straight from getMemoryStats on API 23
     * and later or from the values getAppMemoryInfo derives itself below that.
     */
    public MemorySnapshot collectSnapshot(String tag) {
        MemorySnapshot s = new MemorySnapshot();
        s.sequence = snapshotCount.incrementAndGet();
        s.scene = tag; //set Tag

        s.vss = getVmSize();

        Map<String, Long> map = getAppMemoryInfo();
        // Only getMemoryStats provides this key, so on devices below API 23 totalSwap is always
        // -1.
        s.totalSwap = getMemFromMap(map, "summary.total-swap");
        //following are total pss,private dirty,private other info
        s.totalPss = getMemFromMap(map, "summary.total-pss");

        s.javaHeapPrivate = getMemFromMap(map, "summary.java-heap");

        s.nativeHeapPrivate = getMemFromMap(map, "summary.native-heap");

        s.codePrivate = getMemFromMap(map, "summary.code");

        s.stackPrivate = getMemFromMap(map, "summary.stack");

        s.graphicsPrivate = getMemFromMap(map, "summary.graphics");

        s.privateOther = getMemFromMap(map, "summary.private-other");

        s.systemShared = getMemFromMap(map, "summary.system");

        s.dalvikTotal = getMemFromMap(map, "dalvikTotal");

        s.dalvikFree = getMemFromMap(map, "dalvikFree");

        s.dalvikAllocated = getMemFromMap(map, "dalvikAllocated");

        s.nativeMax = getMemFromMap(map, "nativeMax");

        s.nativeAllocated = getMemFromMap(map, "nativeAllocated");

        s.nativeFree = getMemFromMap(map, "nativeFree");

        s.dalvikMax = getMemFromMap(map, "dalvikMax");

        s.isLargeHeap = getMemFromMap(map, "isLargeHeap");

        //********************************************系统RAM信息****************************************************
        //get system ram,home activity threshold and other info
        map = getSysMemoryInfo();
        s.availRam = getMemFromMap(map, "availRAM");

        s.isLowMemory = getMemFromMap(map, "isLowMemory");

        s.totalRam = getMemFromMap(map, "totalRAM");

        s.homeAppThreshold = getMemFromMap(map, "homeAppThreshold");

        // These two keys are present only when an ActivityManager was cached, so both fields are
        // -1 before the first update() call.
        s.largeHeapSize = getMemFromMap(map, "largeHeapSize");

        s.heapGrowthLimit = getMemFromMap(map, "heapgrowthlimit");

        return s;
    }

    //get current app vmsize info
    public long getVmSize() {
        long vmSize = -1;

        FileReader fr = null;
        BufferedReader br = null;

        try {

            fr = new FileReader(String.format("/proc/%d/status", myPid));
            br = new BufferedReader(fr, 1024 * 8);

            String line = null;
            while ((line = br.readLine()) != null) {
                if (line.startsWith("VmSize:")) {
                    String[] params = line.split("\\s+");
                    vmSize = Long.parseLong(params[1]);
                    break;
                }
            }

        } catch (Exception e) {
            Log.e("kapm", "catNodeInfo", e);
        } finally {
            try {

                if (fr != null) {
                    fr.close();
                }

                if (br != null) {
                    br.close();
                }

            } catch (IOException e) {
                Log.e("kapm", "catNodeInfo close error", e);
            }
        }

        return vmSize;
    }

    /**
     * Returns how many entries listFiles yields for the path, or 0 when listFiles returns null.
     */
    public int getFdCount() {
        int currentFdCnt = 0;
        File globalFdFile = new File("proc/self/fd");
        File[] listAll = null;
        if ((listAll = globalFdFile.listFiles()) != null) {
            currentFdCnt = listAll.length;
        }

        return currentFdCnt;
    }

    /**
     * Copies /proc/self/smaps line by line into an appended file and flushes once at the end. If
     * reading fails partway through, the exception is logged and whatever was already buffered is
     * written when the writer closes.
     */
    public static void dumpSmaps(String tag) {
        String smapsFilePath = ApmFileUtils.createFilePath(ApmFileUtils.smapsPath, tag, ".smaps", true);

        FileReader fr = null;
        BufferedReader br = null;
        FileWriter fw = null;
        BufferedWriter bw = null;

        try {
            fr = new FileReader("/proc/self/smaps");
            br = new BufferedReader(fr, 1024 * 8);

            fw = new FileWriter(smapsFilePath, true);
            bw = new BufferedWriter(fw, 1024 * 8);

            String line = null;

            while ((line = br.readLine()) != null) {
                bw.write(line);
                bw.newLine();
            }
            bw.flush();

        } catch (Exception e) {
            Log.e("kapm", "getSmaps error", e);
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }

                if (fw != null) {
                    fw.close();
                }

                if (fr != null) {
                    fr.close();
                }

                if (br != null) {
                    br.close();
                }

            } catch (IOException e) {
                Log.e("kapm", "getSmaps close error", e);
            }
        }
    }

    //dump memory info
    public void dumpMemInfo() {
        MemorySnapshot current = this.current;
        MemorySnapshot last = this.last;
        if (current == null || last == null) {
            return;
        }

        // The output file is named after the current snapshot's scene tag and is appended to when
        // it already exists.
        String memInfoFilePath = ApmFileUtils.createFilePath(ApmFileUtils.memInfoPath, current.scene, ".meminfo", true);

        long now = SystemClock.uptimeMillis();

        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

        StringBuilder sb = new StringBuilder(1024);
        sb.append("Memory usage from ");
        // Reports the sample times relative to now. For example, with the last sample at uptime
        // 10000, the current one at 16000 and now 17000, this prints "7000ms to 1000ms ago".
        if (now > lastSampleUptime) {
            sb.append(now - lastSampleUptime);
            sb.append("ms to ");
            sb.append(now - sampleUptime);
            sb.append("ms ago");
        } else {
            sb.append(lastSampleUptime - now);
            sb.append("ms to ");
            sb.append(sampleUptime - now);
            sb.append("ms later");
        }
        sb.append(" ");


        // Adds the wall-clock times of both samples and the uptime gap between them, 16000 - 10000
        // = 6000 ms in the example above.
        sb.append("(" + format.format(new Date(lastSampleTime)) + " to " + format.format(new Date(sampleTime)) + ")").append(" over sample time is " + (sampleUptime - lastSampleUptime) + " ms.");

        List<String> outputs = new ArrayList<>();
        outputs.add("Application Memory Usage (in Kilobytes)");
        outputs.add(sb.toString());
        outputs.add(String.format("mCurrentScene=%s, index=%s, mLastScene=%s, index=%s", current.scene, current.sequence, last.scene, last.sequence));

        outputs.add("App Summary");

        // Each row has a label right-aligned in 21 characters and three 12-character columns. The
        // diff is current minus last, so a positive number means growth; a Vss of 2000000 against
        // 1900000 prints 100000.
        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"", "current(KB)", "Last(KB)", "diff(KB)"}));
        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"", "------", "------", "------"}));

        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"Total Vss", current.vss, last.vss, current.vss - last.vss}));
        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"dalvikTotal", current.dalvikTotal, last.dalvikTotal, current.dalvikTotal - last.dalvikTotal}));
        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"dalvikAllocated", current.dalvikAllocated, last.dalvikAllocated, current.dalvikAllocated - last.dalvikAllocated}));
        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"dalvikFree", current.dalvikFree, last.dalvikFree, current.dalvikFree - last.dalvikFree}));
        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"nativeMax", current.nativeMax, last.nativeMax, current.nativeMax - last.nativeMax}));
        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"nativeAllocated", current.nativeAllocated, last.nativeAllocated, current.nativeAllocated - last.nativeAllocated}));
        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"nativeFree", current.nativeFree, last.nativeFree, current.nativeFree - last.nativeFree}));
        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"", "------", "------", "------"}));

        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"Total PSS", current.totalPss, last.totalPss, current.totalPss - last.totalPss}));
        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"Java Heap", current.javaHeapPrivate, last.javaHeapPrivate, current.javaHeapPrivate - last.javaHeapPrivate}));
        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"Native Heap", current.nativeHeapPrivate, last.nativeHeapPrivate, current.nativeHeapPrivate - last.nativeHeapPrivate}));
        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"Code", current.codePrivate, last.codePrivate, current.codePrivate - last.codePrivate}));
        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"Stack", current.stackPrivate, last.stackPrivate, current.stackPrivate - last.stackPrivate}));
        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"Graphics", current.graphicsPrivate, last.graphicsPrivate, current.graphicsPrivate - last.graphicsPrivate}));
        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"Private Other", current.privateOther, last.privateOther, current.privateOther - last.privateOther}));
        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"System", current.systemShared, last.systemShared, current.systemShared - last.systemShared}));
        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"", "------", "------", "------"}));
        outputs.add(String.format("%21s %12s %12s %12s", new Object[]{"Total SWAP PSS", current.totalSwap, last.totalSwap, current.totalSwap - last.totalSwap}));

        outputs.add("Other Summary");
        // These rows show only the current snapshot's values, because they are limits and flags,
        // not usage that changes between samples.
        outputs.add(String.format("%21s %12s", new Object[]{"isLargeHeap", current.isLargeHeap}));
        outputs.add(String.format("%21s %12s", new Object[]{"dalvikMax", current.dalvikMax}));
        outputs.add(String.format("%21s %12s", new Object[]{"largeHeapSize", current.largeHeapSize}));
        outputs.add(String.format("%21s %12s", new Object[]{"heapgrowthlimit", current.heapGrowthLimit}));
        outputs.add(String.format("%21s %12s", new Object[]{"totalRAM", current.totalRam}));
        outputs.add(String.format("%21s %12s", new Object[]{"availRAM", current.availRam}));
        outputs.add(String.format("%21s %12s", new Object[]{"homeAppThreshold", current.homeAppThreshold}));
        outputs.add(String.format("%21s %12s", new Object[]{"isLowMemory", current.isLowMemory}));

        FileWriter fw = null;
        BufferedWriter bw = null;
        try {

            //Log meminfo to file
            fw = new FileWriter(memInfoFilePath, true);
            // The whole report is appended to the file in one pass, with a flush after every line.
            bw = new BufferedWriter(fw, 1024 * 64);

            for (String line : outputs) {
                bw.write(line);
                bw.newLine();
                bw.flush();
            }

        } catch (Exception e) {
            Log.e("kapm", "getMemInfoFile Exception", e);
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                    fw.close();
                }
            } catch (IOException e) {
                Log.e("kapm", "Writer IOException", e);
            }
        }
    }

    // get current app java,native,memcache info
    public Map<String, Long> getAppMemoryInfo() {
        Map<String, Long> map = new HashMap<String, Long>();
        Debug.MemoryInfo[] infos = null;
        try {
            if (activityManager != null) {
                int[] pid = new int[]{myPid};
                infos = activityManager.getProcessMemoryInfo(pid);
            }
        } catch (Throwable e) {
            infos = null;
        }

        if (infos != null && infos.length > 0) {
            Debug.MemoryInfo processMemInfo = infos[0];
            if (processMemInfo != null) {
                //Memory summary info report by getProcessMemoryInfo API in ActivityManager
                //SDK_Int support >= 23
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Map<String, String> memStatMap = processMemInfo.getMemoryStats();

                    for (Entry<String, String> stat : memStatMap.entrySet()) {
                        map.put(stat.getKey(), Long.valueOf(stat.getValue()));
                    }
                    //SDK_Int support < 23
                } else {
                    // Below API 23 the summary values are derived by hand. With a PSS of 100000,
                    // private clean 10000, private dirty 60000, native dirty 20000 and dalvik
                    // dirty 25000, system = 100000 - 10000 - 60000 = 30000 and private-other =
                    // 10000 + 60000 - 20000 - 25000 = 25000. The Java and native heaps count only
                    // their private dirty pages.
                    map.put("summary.total-pss", (long) processMemInfo.getTotalPss());

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        map.put("summary.system", (long) (processMemInfo.getTotalPss() - processMemInfo.getTotalPrivateClean() - processMemInfo.getTotalPrivateDirty()));
                    }

                    map.put("summary.java-heap", (long) processMemInfo.dalvikPrivateDirty);

                    map.put("summary.native-heap", (long) processMemInfo.nativePrivateDirty);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        map.put("summary.private-other", (long) (+processMemInfo.getTotalPrivateClean() + processMemInfo.getTotalPrivateDirty() - processMemInfo.nativePrivateDirty - processMemInfo.dalvikPrivateDirty));
                    }
                }
            }
        }

        //Dalvik and native heap info from Runtime and Debug
        long dalvikMax = Runtime.getRuntime().maxMemory() / 1024;
        long dalvikTotal = Runtime.getRuntime().totalMemory() / 1024;
        long dalvikFree = Runtime.getRuntime().freeMemory() / 1024;
        long nativeMax = android.os.Debug.getNativeHeapSize() / 1024;
        long nativeAllocated = android.os.Debug.getNativeHeapAllocatedSize() / 1024;
        long nativeFree = android.os.Debug.getNativeHeapFreeSize() / 1024;

        map.put("dalvikMax", dalvikMax);
        map.put("dalvikTotal", dalvikTotal);
        map.put("dalvikFree", dalvikFree);
        map.put("dalvikAllocated", dalvikTotal - dalvikFree);
        map.put("nativeMax", nativeMax);
        map.put("nativeAllocated", nativeAllocated);
        map.put("nativeFree", nativeFree);

        //lazy set large heap flag as well as delay init
        if (largeHeapFlag == -1 && context != null) {
            largeHeapFlag = isLargeHeapApp(context) ? 1 : 0;
        }
        map.put("isLargeHeap", largeHeapFlag);

        return map;
    }

    /**
     * Tests the largeHeap bit of the application's flags, which the app requests in its manifest.
     */
    public static boolean isLargeHeapApp(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
    }

    /**
     * Maps each descriptor name to its readlink target. Entries that fail to resolve are logged
     * and left out, and below Lollipop the map is always empty.
     */
    public Map<String, String> getFdInfo() {
        Map<String, String> map = new HashMap<>();

        File rootFdFile = new File("/proc/" + android.os.Process.myPid() + "/fd");
        File[] listAll = rootFdFile.listFiles();
        int fdCount = listAll.length;
        for (int i = 0; i < fdCount; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    if (listAll[i] != null) {
                        //read file descriptor link
                        String linkPath = Os.readlink(listAll[i].getAbsolutePath());
                        map.put(listAll[i].getName(), linkPath);
                    }
                } catch (Throwable t) {
                    Log.e("kapm", String.format("fdinfo, read %s link fail, maybe this fd is released!", listAll[i]), t);
                }
            }
        }
        return map;
    }

    // get system memory info
    public Map<String, Long> getSysMemoryInfo() {
        Map<String, Long> map = new HashMap<>();

        ActivityManager.MemoryInfo m = new ActivityManager.MemoryInfo();
        try {
            if (activityManager != null) {
                activityManager.getMemoryInfo(m);
                if (cachedLargeHeapSize == 0) {
                    cachedLargeHeapSize = activityManager.getLargeMemoryClass() * 1024L;
                }
                if (cachedHeapGrowthLimit == 0) {
                    cachedHeapGrowthLimit = activityManager.getMemoryClass() * 1024L;
                }
                map.put("largeHeapSize", cachedLargeHeapSize);
                map.put("heapgrowthlimit", cachedHeapGrowthLimit);
            }
        } catch (Exception e) {
        }

        // totalMem is read only on Jelly Bean and later; on older devices the key is absent and
        // totalRam becomes -1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            map.put("totalRAM", m.totalMem / 1024);
        }

        map.put("availRAM", m.availMem / 1024);
        map.put("homeAppThreshold", m.threshold / 1024);
        // The boolean is stored as 1 or 0 so that the result fits the map's Long values.
        map.put("isLowMemory", m.lowMemory ? 1L : 0L);
        return map;
    }

    /**
     * A null context makes this method return early. Only the first call whose ActivityManager is
     * still unset stores the context, and later contexts are ignored. A sample is taken only when
     * the previous one is more than 5000 ms old, and the compare-and-set lets just one of several
     * concurrent callers win. For example, with the previous sample at 20000, a call at 24000 is
     * skipped and one at 26000 samples. Because the counter starts at 0, no sample is taken while
     * uptime is still 5000 ms or less.
     */
    public void update(String tag, Context context) {

        if (context == null) {
            Log.e("kapm", "Mem Tracker update, context must not be null!");
            return;
        }

        if (activityManager == null) {
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            this.context = context;
        }

        setUpdated(false);

        long now = SystemClock.uptimeMillis();

        long prevUpdateTime = lastUpdateTime.get();
        if (prevUpdateTime < now - 5 * 1000 && lastUpdateTime.compareAndSet(prevUpdateTime, now)) {
            updateScene(tag);
            setUpdated(true);
        }

        // start the analyzer only once, for level 1 or 2
        if ((level == 1 || level == 2) && pendingReport) {
            pendingReport = false;
            String analyzerName = ApmConfig.getInstance().getAnalyzerName();
            String analyzerDetail = ApmConfig.getInstance().getAnalyzerDetail();
            long analyzerValue = ApmConfig.getInstance().getAnalyzerValue();
            long analyzerExtraValue = ApmConfig.getInstance().getAnalyzerExtraValue();
            AnalyzerService.start(context, consoleLogEnabled, this.level, analyzerName, analyzerDetail, analyzerValue, analyzerExtraValue);
        }
    }

    /**
     * Moves the current timestamps and snapshot into the "last" fields, then collects a new
     * snapshot. Uptime is used for intervals and wall-clock time only for display. Calling this
     * method directly bypasses the 5-second throttle in update().
     */
    public final void updateScene(String tag) {
        long curSampleUptime = SystemClock.uptimeMillis();
        long curSampleTime = System.currentTimeMillis();

        lastSampleUptime = sampleUptime;
        sampleUptime = curSampleUptime;

        lastSampleTime = sampleTime;
        sampleTime = curSampleTime;

        last = current;
        current = collectSnapshot(tag);
    }

    /**
     * Assigned in update() together with activityManager, and read by getAppMemoryInfo to set the
     * large-heap flag.
     */
    public Context context;

    /**
     * With the default of 0 the analyzer is never started; only setLevel(1) or setLevel(2) enables
     * it.
     */
    public int level = 0;
    public boolean consoleLogEnabled = false;
    /**
     * Starts as true, and update() sets it to false before the analyzer start; nothing in this
     * class sets it back to true.
     */
    public boolean pendingReport = true;

    public void setConsoleLogEnabled(boolean enable) {
        this.consoleLogEnabled = enable;
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
