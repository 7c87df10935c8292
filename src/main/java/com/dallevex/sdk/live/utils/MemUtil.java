package com.dallevex.sdk.live.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Memory figures of this process and of the device. PSS values are in KB as Debug.MemoryInfo
 * reports them; allocation sizes are in KB too. Null info gives 0.
 */
public class MemUtil {

    public static Debug.MemoryInfo getMemoryInfo(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] infos = am == null ? null : am.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
        return infos != null && infos.length > 0 ? infos[0] : null;
    }

    public static ActivityManager.MemoryInfo getSysMemoryInfo(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info;
    }

    public static int getPrivateDirty(Debug.MemoryInfo info) {
        return info == null ? 0 : info.getTotalPrivateDirty();
    }

    public static int getPssTotal(Debug.MemoryInfo info) {
        return info == null ? 0 : info.getTotalPss();
    }

    public static int getPssJavaHeap(Debug.MemoryInfo info) {
        return getStat(info, "summary.java-heap");
    }

    public static int getPssNativeHeap(Debug.MemoryInfo info) {
        return getStat(info, "summary.native-heap");
    }

    public static int getPssCode(Debug.MemoryInfo info) {
        return getStat(info, "summary.code");
    }

    public static int getPssGraphic(Debug.MemoryInfo info) {
        return getStat(info, "summary.graphics");
    }

    private static int getStat(Debug.MemoryInfo info, String name) {
        try {
            return info == null ? 0 : Integer.parseInt(info.getMemoryStat(name));
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getJavaAllocateMemory() {
        return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024;
    }

    public static long getNativeHeapAllocatedSize() {
        return Debug.getNativeHeapAllocatedSize() / 1024;
    }

    public static int getOomAdj(int pid) {
        return readInt("/proc/" + pid + "/oom_adj");
    }

    public static int getOomScore(int pid) {
        return readInt("/proc/" + pid + "/oom_score");
    }

    private static int readInt(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return Integer.parseInt(reader.readLine().trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
