package app.core;

/**
 * Stand-in for the device-id SDK's GPU and accessibility flags, whose native part ("hydeviceid") is
 * not in this build: nothing is collected, each flag reads -1.
 */
public class SystemFlags {
    public static long getGpuInfoFlag() {
        return -1;
    }

    public static long getAccessibilityFlag() {
        return -1;
    }
}
