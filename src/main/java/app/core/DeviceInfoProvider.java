/*
 * Answers device and app information queries keyed by integer codes, passing each code to a helper
 * such as SystemStats, DisplayInfo, EnvironmentInfo or AppInfoUtils. The static initializer fixes
 * once the context that lookups need, depending on whether NativeBridge reports its native module
 * loaded. getLongInfo and getStringInfo each switch on the code and return sentinel values when
 * there is no context or the code has no case. getDoubleInfo answers no code.
 */
package app.core;

import android.content.Context;

import com.dallevex.security.hydeviceid.NativeBridge;

public class DeviceInfoProvider {
    // Stays null when the native module is not loaded; every lookup then reports "unavailable".
    public static Context context;

    static {
        // Static initialization runs once, when the class is first used. If the native module
        // loads only afterwards, the context stays null for the life of the process.
        if (NativeBridge.nativeModuleLoaded) {
            DeviceInfoProvider.context = AppProcessUtils.getAppContext();
        } else {
            DeviceInfoProvider.context = null;
        }
    }

    // Returns -1 without a context and -2 for an unknown info type.
    public static long getLongInfo(int infoType) {
        if (DeviceInfoProvider.context == null) {
            return -1;
        }

        long infoValue;
        // Codes are matched exactly. For example, 22 returns the screen width from DisplayInfo,
        // while 8 has no case and returns -2.
        switch (infoType) {
            case 3:
                infoValue = SystemStats.getBootCount(context);
                break;
            case 4:
                infoValue = SystemStats.getSdcardAvailableBytes(context);
                break;
            case 5:
                infoValue = SystemStats.getSdcardTotalBytes(context);
                break;
            case 6:
                infoValue = SystemStats.getRomAvailableBytes(context);
                break;
            case 7:
                infoValue = HardwareInfo.getRamAvailable(context);
                break;
            case 20:
                // Code 20 means install time here but the installed packages text in
                // getStringInfo, so the same code gives different data depending on the getter.
                infoValue = EnvironmentInfo.getInstallTime(context);
                break;
            case 21:
                infoValue = SystemStats.getDebugState(context);
                break;
            case 22:
                infoValue = DisplayInfo.getScreenWidth(context);
                break;
            case 23:
                infoValue = DisplayInfo.getScreenHeight(context);
                break;
            case 203:
                infoValue = AppInfoUtils.getDebugFlag();
                break;
            case 401:
                infoValue = SystemFlags.getGpuInfoFlag();
                break;
            case 402:
                infoValue = SystemFlags.getAccessibilityFlag();
                break;
            default:
                infoValue = -2;
                break;
        }
        return infoValue;
    }

    /**
     * Returns -2 for every code and does not check the context, so it never yields the -1 that
     * getLongInfo gives when the context is missing.
     */
    public static double getDoubleInfo(int infoType) {
        return -2;
    }

    // Returns null without a context or for an unknown info type.
    public static String getStringInfo(int infoType) {
        if (DeviceInfoProvider.context == null) {
            return null;
        }

        String infoValue;
        // Case order has no effect on matching: 24 is listed after 204 and still selects the
        // screen layout flag.
        switch (infoType) {
            case 1:
                infoValue = AppInfoUtils.getSdkVersion();
                break;
            case 2:
                infoValue = AppInfoUtils.getAppId();
                break;
            case 9:
                infoValue = HardwareInfo.getCustomInfo();
                break;
            case 11:
                infoValue = HardwareInfo.getShortAndroidId(context);
                break;
            case 12:
                infoValue = DisplayInfo.getScreenSizeText(context);
                break;
            case 13:
                infoValue = MacInfo.getMacInfo(context);
                break;
            case 14:
                infoValue = EnvironmentInfo.getDisplayName(context);
                break;
            case 15:
                infoValue = EnvironmentInfo.getWifiMac(context);
                break;
            case 16:
                infoValue = EnvironmentInfo.getWifiSsid(context);
                break;
            case 17:
                infoValue = EnvironmentInfo.getBluetoothMac(context);
                break;
            case 18:
                infoValue = EnvironmentInfo.getWifiBssid(context);
                break;
            case 19:
                infoValue = EnvironmentInfo.getServiceId(context);
                break;
            case 20:
                infoValue = AppInfoUtils.getInstalledPackagesInfo(context);
                break;
            case 25:
                infoValue = DisplayInfo.getScreenDiagonal(context);
                break;
            case 201:
                infoValue = AppInfoUtils.getAppPackageJson(context);
                break;
            case 202:
                infoValue = AppInfoUtils.getInstallTimeJson(context);
                break;
            case 204:
                infoValue = AppInfoUtils.getVersionName();
                break;
            case 24:
                infoValue = DisplayInfo.getScreenLayoutFlag(context);
                break;
            case 300:
                infoValue = EnvironmentInfo.getSensorInfo(context);
                break;
            case 304:
                infoValue = EnvironmentInfo.getTemperatureProperty();
                break;
            case 305:
                infoValue = EnvironmentInfo.getSensorTemperature(context);
                break;
            case 306:
                infoValue = EnvironmentInfo.getThermalInfo();
                break;
            case 500:
                // Codes 500 and 501 read from AdIdProvider without passing the context, but they
                // still give null when the context is missing because of the check above.
                infoValue = AdIdProvider.getPrimaryId();
                break;
            case 501:
                infoValue = AdIdProvider.getSecondaryId();
                break;
            default:
                // An unknown code gives null, the same value returned when the context is missing.
                infoValue = null;
                break;
        }
        return infoValue;
    }
}
