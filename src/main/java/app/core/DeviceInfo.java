package app.core;

/**
 * Stand-in for the device-id SDK's build-info collector, whose native part ("hydeviceid") is not in
 * this build: nothing is collected, it reads empty.
 */
public class DeviceInfo {
    public static String getBuildInfo() {
        return "";
    }
}
