package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.duowan.kiwi.device.api.IDeviceInfoModule;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.utils.DeviceUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 统计上报用的设备信息：网络类型取 IDeviceInfoModule 的 NET_* 值
 */
public class DeviceInfoUtils {

    /**
     * getApps 的 sendApps：只取系统应用
     */
    public static final int APPS_SYSTEM = 1;

    /**
     * getApps 的 sendApps：只取用户安装的应用
     */
    public static final int APPS_USER = 2;

    public static byte[] stringToBytes(String str) throws UnsupportedEncodingException {
        return Md5Utils2.StringToBytes(str);
    }

    public static String bytesToHexString(byte[] data) throws UnsupportedEncodingException {
        return Md5Utils2.bytesToHexString(data);
    }

    public static String getScreenResolution(Context context) {
        return DeviceInfoUtil.getScreenResolution(context);
    }

    public static String format(long time, String format) {
        return DateUtil.formatTime(time, format);
    }

    public static String encryptMD5(String src) throws Exception {
        return Md5Utils2.encryptMD5(src);
    }

    public static String encryptFileMD5(String path) {
        return Md5Utils2.md5ByPath(path);
    }

    public static String encryptFileMD5(File file) {
        return Md5Utils2.md5ByFile(file);
    }

    public static String getImsi(Context context) {
        return DeviceInfoUtil2.getImsi(context);
    }

    public static String getAndroidId(Context context) {
        return DeviceUtils.getAndroidId(context);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 读不到包信息时为 0
     */
    public static int getVersionNo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int getNetworkType(Context context) {
        // DeviceInfoUtil2: 0 无网络, 1 wifi, 2 2G, 3 3G, 4 4G, 5 5G；5G 按 4G 报
        switch (DeviceInfoUtil2.getNetworkType(context)) {
            case 1:
                return IDeviceInfoModule.NET_WIFI;
            case 2:
                return IDeviceInfoModule.NET_2G;
            case 3:
                return IDeviceInfoModule.NET_3G;
            case 4:
            case 5:
                return IDeviceInfoModule.NET_4G;
            default:
                return IDeviceInfoModule.NET_UNKNOWN;
        }
    }

    /**
     * 包名 -> 应用名；sendApps 为 APPS_SYSTEM 只取系统应用，APPS_USER 只取用户安装的应用，其它值取全部
     */
    public static Map<String, String> getApps(Context context, int sendApps) {
        Map<String, String> apps = new HashMap<>();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> list = SystemInfoUtils.getInstalledPackages(pm, 0);
        for (PackageInfo info : list) {
            if (info.applicationInfo == null) {
                continue;
            }
            boolean system = (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if ((sendApps == APPS_SYSTEM && !system) || (sendApps == APPS_USER && system)) {
                continue;
            }
            MapUtils.put(apps, info.packageName, String.valueOf(pm.getApplicationLabel(info.applicationInfo)));
        }
        return apps;
    }

    /**
     * 手机厂商
     */
    public static String getSjp(Context context) {
        return DeviceInfoUtil.getManufacturer();
    }

    /**
     * 手机型号
     */
    public static String getSjm(Context context) {
        return DeviceInfoUtil.getModel();
    }

    public static String getOS() {
        return "Android" + Build.VERSION.RELEASE;
    }

    public static String generateSession() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getLang() {
        return DeviceInfoUtil.getLanguage();
    }

    public static String getNetworkTypeName(Context context) {
        return NetworkUtils2.getNetworkTypeName(context);
    }
}
