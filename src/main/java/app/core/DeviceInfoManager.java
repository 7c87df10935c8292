package app.core;

/**
 * Stand-in for the device-id SDK's event recorder, whose native part ("hydeviceid") is not in this
 * build: nothing is recorded or reported, so there is no session and its time reads 0.
 */
public class DeviceInfoManager {
    private static final DeviceInfoManager sInstance = new DeviceInfoManager();

    public static DeviceInfoManager getInstance() {
        return sInstance;
    }

    public static void setReportEnabled(boolean enabled) {
    }

    public void recordEvent(String eventId) {
    }

    public long getSessionTime() {
        return 0;
    }
}
