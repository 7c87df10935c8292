package app.core;

import android.content.Context;

/**
 * Stand-in for the device-id SDK's environment collector, whose native part ("hydeviceid") is not
 * in this build: nothing is collected, the install time reads -1 and every text value null.
 */
public class EnvironmentInfo {
    public static long getInstallTime(Context context) {
        return -1;
    }

    public static String getDisplayName(Context context) {
        return null;
    }

    public static String getWifiMac(Context context) {
        return null;
    }

    public static String getWifiSsid(Context context) {
        return null;
    }

    public static String getBluetoothMac(Context context) {
        return null;
    }

    public static String getWifiBssid(Context context) {
        return null;
    }

    public static String getServiceId(Context context) {
        return null;
    }

    public static String getSensorInfo(Context context) {
        return null;
    }

    public static String getTemperatureProperty() {
        return null;
    }

    public static String getSensorTemperature(Context context) {
        return null;
    }

    public static String getThermalInfo() {
        return null;
    }
}
