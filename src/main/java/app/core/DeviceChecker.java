package app.core;

/**
 * Device quirks of the download notification. No device list is known in this build, so no
 * device is treated as special and notifications keep the flags they are given.
 */
public class DeviceChecker {

    public static boolean isSpecialDevice() {
        return false;
    }
}
