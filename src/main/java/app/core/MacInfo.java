package app.core;

import android.content.Context;

/**
 * Stand-in for the device-id SDK's MAC collector, whose native part ("hydeviceid") is not in this
 * build: no MAC is read, it reads null.
 */
public class MacInfo {
    public static String getMacInfo(Context context) {
        return null;
    }
}
