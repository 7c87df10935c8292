package app.core;

import android.content.Context;

/**
 * Stand-in for the device-id SDK's system counters, whose native part ("hydeviceid") is not in this
 * build: nothing is collected, each value reads -1 (not available).
 */
public class SystemStats {
    public static long getBootCount(Context context) {
        return -1;
    }

    public static long getSdcardAvailableBytes(Context context) {
        return -1;
    }

    public static long getSdcardTotalBytes(Context context) {
        return -1;
    }

    public static long getRomAvailableBytes(Context context) {
        return -1;
    }

    public static long getDebugState(Context context) {
        return -1;
    }
}
