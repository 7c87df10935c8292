/*
 * Static helpers that collect device and OS details: system properties, Build fields, storage
 * capacity via StatFs, telephony and Wi-Fi identifiers through SystemInfoUtils, the kernel version
 * from /proc/version, and a flash chip CID from sysfs. Many lookups catch failures and log them
 * through AppLog3 or print a stack trace. They then fall back to an empty string, null, zero or a
 * fixed default instead of throwing. StorageInfo is a plain output holder that the fill methods
 * write into, so callers allocate it and read it afterwards.
 */
package app.core;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemProperties;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.duowan.kiwi.utils.SystemInfoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Locale;

public final class SystemProperties2
{
    /**
     * Byte counts filled in by the fill methods; both stay at whatever the caller set if StatFs
     * fails.
     */
    public static class StorageInfo
    {
        public long availableBytes;
        public long totalBytes;
    }

    public static String getSystemProperty(String key)
    {
        String strValue;
        // Reads through the hidden SystemProperties API; the null check maps a null result to an
        // empty string so callers can test results uniformly with TextUtils.isEmpty.
        strValue = SystemProperties.get(key);

        if (strValue == null)
        {
            strValue = "";
        }

        return strValue;
    }

    public static String getManufacturer()
    {
        return Build.MANUFACTURER != null ? Build.MANUFACTURER : "UNKNOWN";
    }

    public static String getModel()
    {
        return SystemInfoUtils.getModel();
    }

    public static void fillStorageInfo(File file, StorageInfo info)
    {
        try
        {
            StatFs stat = new StatFs(file.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            long totalBlocksCount = stat.getBlockCount();
            // Bytes are blocks times block size, e.g. 1000 available blocks of 4096 bytes give
            // 4,096,000; both operands are long, so large volumes do not overflow int.
            info.availableBytes = availableBlocks * blockSize;
            info.totalBytes = totalBlocksCount * blockSize;
        }
        catch (Exception err)
        {
            // On failure info is left unchanged, so callers see the previous values, not zeros.
            AppLog3.warn("PhoneInfoUtil", "getSizeInfo err:" + err.getMessage(), err);
        }
    }

    public static void fillExternalStorageInfo(StorageInfo info)
    {
        if (FileUtil5.isExternalStorageMounted())
        {
            File file = Environment.getExternalStorageDirectory();
            fillStorageInfo(file, info);
        }
        else
        {
            // An unmounted card reports zero rather than leaving stale values.
            info.availableBytes = 0L;
            info.totalBytes = 0L;
        }
    }

    public static void fillDataStorageInfo(StorageInfo info)
    {
        File file = Environment.getDataDirectory();
        fillStorageInfo(file, info);
    }

    public static String getIncrementalVersion()
    {
        return Build.VERSION.INCREMENTAL;
    }

    public static String getReleaseVersion()
    {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand()
    {
        return SystemInfoUtils.getBrand();
    }

    public static String getDevice()
    {
        return Build.DEVICE;
    }

    public static String getBoard()
    {
        return Build.BOARD;
    }

    public static String getRomVersion()
    {
        String romVersion = null;
        try
        {
            String manufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(manufacturer)) {
                // Lower-casing with Locale.ENGLISH keeps matching independent of the device
                // language, for example Turkish dotless-i casing.
                String manufacturerMix = manufacturer.toLowerCase(Locale.ENGLISH);
                // Each vendor branch reads its own property; a manufacturer matching none of them,
                // or an empty one, returns null.
                if (manufacturerMix.contains("huawei"))  {
                    romVersion = getSystemProperty("ro.build.version.emui");
                } else if (manufacturerMix.contains("xiaomi"))  {
                    romVersion = getSystemProperty("ro.miui.ui.version.name");
                } else if (manufacturerMix.contains("gionee")) {
                    romVersion = getSystemProperty("ro.gn.extvernumber");
                    // Falls back to the display build id when the vendor-specific property is
                    // empty.
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = getSystemProperty("ro.build.display.id");
                    }
                } else if (manufacturerMix.contains("vivo")) {
                    String os = getSystemProperty("ro.vivo.os.name");
                    String osversion = getSystemProperty("ro.vivo.os.version");
                    // Needs both name and version to build name_version, e.g. A and 2.0 give
                    // A_2.0; otherwise the display id property is used.
                    if (!TextUtils.isEmpty(os) && !TextUtils.isEmpty(osversion)) {
                        romVersion = os + "_" + osversion;
                    } else {
                        romVersion = getSystemProperty("ro.vivo.os.build.display.id");
                    }
                } else if (manufacturerMix.contains("meizu")) {
                    romVersion = getSystemProperty("ro.build.display.id");
                } else if (manufacturerMix.contains("lenovo")) {
                    String lvpVersion = getSystemProperty("ro.lenovo.lvp.version");
                    String tempVersion = null;
                    String split[] = null;
                    // Keeps the text before the first underscore, e.g. V5.0_ROW gives V5.0; an
                    // empty result falls back to the incremental build version.
                    if (!TextUtils.isEmpty(lvpVersion) && (split = lvpVersion.split("_")) != null && split.length > 0) {
                        tempVersion = split[0];
                    }
                    romVersion = TextUtils.isEmpty(tempVersion) ? getSystemProperty("ro.build.version.incremental") : tempVersion;
                } else if (manufacturerMix.contains("letv")) {
                    romVersion = getSystemProperty("ro.letv.eui");
                }
            }
        } catch (Exception e) {
            AppLog3.trace("PhoneInfoUtil", e);
        }
        return romVersion;
    }

    public static String getDeviceId(Context context)
    {
        String deviceId = "00000000000001";
        try
        {
            // If the lookup throws, the first default is kept; a null result is replaced by the
            // second default below.
            deviceId = SystemInfoUtils.getDeviceId((TelephonyManager)context.getSystemService("phone"));
        }
        catch (Throwable t)
        {
        }

        if(deviceId == null)
            deviceId = "00000000000000";
        return deviceId;
    }

    public static String getSubscriberId(Context context)
    {
        String operator = null;

        try
        {
            // Failures are printed and a fixed default replaces null, so getSubscriberIdHash
            // always has a non-null id to pass on.
            operator = SystemInfoUtils.getSubscriberId((TelephonyManager)context.getSystemService("phone"));
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }

        if(operator == null)
            operator = "000000000000000";
        return operator;
    }

    public static String getRadioVersion()
    {
        String radioVersion = "";
        try {
            // Looked up by reflection so a missing method yields an empty string; the method is
            // static, hence invoke(null).
            Class ClsMB = Class.forName("android.os.Build");
            Method method = ClsMB.getMethod("getRadioVersion");
            radioVersion = (String) method.invoke(null);
        } catch (Throwable t) {
            AppLog3.trace("PhoneInfoUtil", t);
        }
        return radioVersion;
    }

    public static String getMacAddress(Context context)
    {
        String macAddress = "";
        WifiManager wifi = (WifiManager)context.getSystemService("wifi");
        WifiInfo info = null;

        try
        {
            info = SystemInfoUtils.getConnectionInfo(wifi);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }

        // A null connection info, from an exception or from SystemInfoUtils, leaves the empty
        // string.
        if (info != null)
            macAddress = SystemInfoUtils.getMacAddress(info);
        return macAddress;
    }

    public static String getAndroidId(Context context)
    {
        try
        {
            // Any throwable from the settings lookup yields an empty string.
            return SystemInfoUtils.getString(context.getContentResolver(), "android_id");
        }
        catch (Throwable t)
        {
            return "";
        }
    }

    public static int getScreenWidth(Context context)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getSubscriberIdHash(Context context)
    {
        // Returns whatever OperatorParser.getOperatorType maps the subscriber id or its fallback
        // to.
        return OperatorParser.getOperatorType(getSubscriberId(context));
    }

    public static String getKernelVersion(boolean onlyVersion)
    {
        String kernelVer = "";
        InputStream inputStream = null;

        try {
            // If /proc/version cannot be opened the method returns an empty string at once.
            inputStream = new FileInputStream("/proc/version");
        } catch (Throwable throwable) {
            AppLog3.info("PhoneInfoUtil", throwable);
            return kernelVer;
        }

        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream), 8 * 1024);
        StringBuilder strBuilder = new StringBuilder("");

        try {
            String readLine;

            // Lines are joined with no separator between them.
            while ((readLine = bufferedReader.readLine()) != null) {
                strBuilder.append(readLine);
            }
        } catch (Throwable throwable) {
            AppLog3.info("PhoneInfoUtil", throwable);
        } finally {
            try {
                bufferedReader.close();
            } catch (Throwable throwable) {
                AppLog3.info("PhoneInfoUtil", throwable);
            }

            try {
                // Each stream is closed in its own try, so a failure closing the reader does not
                // skip closing the input stream.
                inputStream.close();
            } catch (Throwable throwable) {
                AppLog3.info("PhoneInfoUtil", throwable);
            }
        }

        String verionStr = strBuilder.toString();

        if (!onlyVersion)
            kernelVer = verionStr;
        else if (!(verionStr == null || verionStr.equals(""))) {
            try {

                // Example: Linux version 4.14.1 (build) puts start just past version, then the cut
                // at the next space yields 4.14.1; if no space follows, substring throws, is
                // logged, and the result stays empty.
                int start = verionStr.indexOf("version ") + "version ".length();
                String cutData = verionStr.substring(start);
                cutData = cutData.substring(0, cutData.indexOf(" "));
                kernelVer = cutData;
            } catch (Throwable throwable) {
                AppLog3.info("PhoneInfoUtil", throwable);
            }
        }

        return kernelVer;
    }

    public static String getSdCid(boolean isEmmcStorage)
    {
        String strTypePath;
        String strCidPath;
        String strBlockType;

        // true reads the first block device expecting type MMC; false reads the second expecting
        // SD.
        if (isEmmcStorage)
        {
            strTypePath = "/sys/block/mmcblk0/device/";
            strCidPath = "/sys/block/mmcblk0/device/";
            strBlockType = "MMC";
        }
        else
        {
            strTypePath = "/sys/block/mmcblk1/device/";
            strCidPath = "/sys/block/mmcblk1/device/";
            strBlockType = "SD";
        }

        BufferedReader brType = null;
        BufferedReader br = null;
        String line;

        try
        {
            brType = new BufferedReader(new FileReader(strTypePath + "type"));

            if (brType != null && (line = brType.readLine()) != null)
            {
                // The CID is read only when the type file's first line, upper-cased, matches the
                // expected block type; any mismatch or error returns null.
                if (line.toUpperCase().equals(strBlockType))
                {
                    br = new BufferedReader(new FileReader(strCidPath + "cid"));

                    // Returning here still runs the finally block, which closes both readers.
                    if (br != null && (line = br.readLine()) != null)
                        return line.trim();
                }
            }
        }
        catch (Throwable e)
        {
            AppLog3.fatal("PhoneInfoUtil", "getSDCid(): " + e.getMessage(), e);
        }
        finally
        {
            if (brType != null)
            {
                try
                {
                    brType.close();
                }
                catch (IOException ex)
                {
                }
            }

            if (br != null)
            {
                try
                {
                    br.close();
                }
                catch (IOException ex)
                {
                }
            }
        }

        return null;
    }
}
