package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

/**
 * Stand-in for the wrapper of the maker's device-security / device-id SDK, which is not in this
 * build. Without the SDK there is no sdid, uuid or device id: those read as empty strings (callers
 * treat an empty id as "not known yet"). Debug mode is the app's debuggable flag, and report only
 * logs.
 */
public class DebugModeChecker2 {
    private static final String TAG = "DebugModeChecker2";
    private static final DebugModeChecker2 sInstance = new DebugModeChecker2();

    public static DebugModeChecker2 getInstance() {
        return sInstance;
    }

    public static DebugModeChecker2 instance() {
        return sInstance;
    }

    public static boolean isDebugMode() {
        return ArkValue.debuggable();
    }

    public void init(String hyKey, String guid, String aguid) {
        KLog.info(TAG, "init hyKey:" + hyKey + ", guid:" + guid + ", aguid:" + aguid);
    }

    public void setSmSwitch(boolean smSwitch) {
        KLog.info(TAG, "setSmSwitch:" + smSwitch);
    }

    public void report(String info) {
        KLog.info(TAG, "report:" + info);
    }

    public String getSdid() {
        return "";
    }

    public String getUuid() {
        return "";
    }

    public String getDeviceId() {
        return "";
    }

    public String getImei() {
        return "";
    }

    public String getSafeDeviceid() {
        return "";
    }
}
