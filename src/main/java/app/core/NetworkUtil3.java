package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.duowan.kiwi.utils.SystemInfoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers that gather device, network and environment values as strings. All state is
 * static and unsynchronized.
 */
public class NetworkUtil3 {

    /**
     * While this is true, fetchAdId returns "" at once.
     */
    public static boolean downloading = false;
    public static String cookieFileName = ".mzcookie.text";
    /**
     * Resolved once, when the class loads.
     */
    public static String externalStorageDir = Environment.getExternalStorageDirectory().toString();
    /**
     * Each directory sits under external storage. Reads stop at the first non-empty cookie file;
     * writes go to every directory.
     */
    public static String[] cookieDirs = {"/.aaa/ddd/", "/.bbb/ddd", "/.ccc/ddd"};
    public static String adId = "";
    public static Map<String, String> deviceInfoCache = null;
    public static Map<String, String> antiInfoCache = null;

    public static boolean setDownloading(boolean flag) {
        return downloading = flag;
    }


    /**
     * True if any directory holds the cookie file; any error counts as false.
     */
    public static boolean hasCookieFile(Context context) {
        try {
            for (int i = 0; i < cookieDirs.length; ++i) {
                String dir = externalStorageDir + cookieDirs[i];
                File dir_ = new File(dir);
                if (dir_.exists()) {
                    File cookieFile = new File(dir, cookieFileName);
                    if (cookieFile.exists()) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns 1 as soon as one listed su path exists, otherwise 0.
     */
    public static int detectRoot() {
        int isRoot = 0;
        String[] paths = {"/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                isRoot = 1;
                break;
            }
        }
        return isRoot;
    }

    // 1 when the build properties or the operator name look like an emulator
    public static int isEmulator(Context context) {
        String m1 = Build.FINGERPRINT;
        String m3 = Build.SERIAL;
        // One match is enough. Exceptions are not caught here; getAntiInfoParams catches them.
        boolean bFlag = m1.startsWith("generic")
                || m1.toLowerCase().contains("vbox")
                || m1.toLowerCase().contains("test-keys")
                || SystemInfoUtils.getModel().contains("google_sdk")
                || SystemInfoUtils.getModel().contains("Emulator")
                || Build.SERIAL.equalsIgnoreCase("android")
                || SystemInfoUtils.getModel().contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (SystemInfoUtils.getBrand().startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName().toLowerCase().equals("android");
        return bFlag ? 1 : 0;
    }

    public static int getAdbEnabled(Context context) {
        // Any positive ADB_ENABLED value maps to 1; a missing setting reads as 0.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ADB_ENABLED, 0) > 0 ? 1 : 0;
    }

    /**
     * Collects the .so and .jar paths mapped into this process and returns 1 if any matches either
     * name checked below. A read failure returns 0.
     */
    public static int detectHook() {
        boolean isHook = false;
        try {
            Set<String> libs = new HashSet<String>();
            String mapsFilename = "/proc/" + android.os.Process.myPid() + "/maps";
            BufferedReader reader = new BufferedReader(new FileReader(mapsFilename));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    // The path is the last space-separated field. For example, "... fd:01 123
                    // /system/lib/libc.so" gives "/system/lib/libc.so".
                    int n = line.lastIndexOf(" ") + 1;
                    libs.add(line.substring(n));
                }
            }
            Iterator i = libs.iterator();
            while (i.hasNext()) {
                String s = (String) i.next();
                if (s.contains("com.saurik.substrate")) {
                    TrackingLog.debug("Substrate shared object found: " + s);
                    isHook = true;
                }
                if (s.contains("XposedBridge.jar")) {
                    isHook = true;
                }
            }
            reader.close();
            return isHook ? 1 : 0;
        } catch (Exception e) {
            TrackingLog.debug(e.toString());
            return 0;
        }
    }


    /**
     * Reuses one map but reruns all three checks on every call. Any throwable yields null instead
     * of a map.
     */
    public static Map<String, String> getAntiInfoParams(Context context) {
        try {
            if (antiInfoCache == null) {
                antiInfoCache = new HashMap<String, String>();
            }
            antiInfoCache.put("isRoot", "" + detectRoot());
            antiInfoCache.put("isSimulator", "" + isEmulator(context));
            antiInfoCache.put("isHook", "" + detectHook());
            return antiInfoCache;
        } catch (Throwable e) {
            return null;
        }
    }


    /**
     * The first block fills the cache only once. If one getter throws, the keys after it are never
     * set, and the block is not retried because the map already exists.
     */
    public static Map<String, String> getDeviceInfo(Context context) {
        if (deviceInfoCache == null) {
            deviceInfoCache = new HashMap<String, String>();
            try {
                // getMacAddress returns "", so MAC is always empty. The formatting would turn
                // "aa:bb" into "AABB".
                String mac = getMacAddress(context).replace(":", "").toUpperCase();
                deviceInfoCache.put("MAC", mac);
                deviceInfoCache.put("ANDROIDID", getAndroidId(context));
                deviceInfoCache.put("OSVS", getOsVersion());
                deviceInfoCache.put("TERM", getDeviceModel());
                deviceInfoCache.put("ANAME", getAppName(context));
                deviceInfoCache.put("AKEY", getPackageKey(context));
                deviceInfoCache.put("SCWH", getScreenSize(context));
                deviceInfoCache.put("OS", "0");
                deviceInfoCache.put("SDKVS", "V2.2.4");
                deviceInfoCache.put("AAID", DeviceUtils.getAaid(context));
            } catch (Exception e) {
            }
        }
        // Keys are added only below Q, and getImei returns "" in any case.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            deviceInfoCache.put("IMEI", getImei(context));
            deviceInfoCache.put("RAWIMEI", getImei(context));
        }

        // These network keys are refreshed on every call, unlike the cached block above.
        String wifiBssid = getWifiBssid(context).replace(":", "").toUpperCase();
        deviceInfoCache.put("WIFIBSSID", wifiBssid);
        deviceInfoCache.put("WIFISSID", getWifiSsid(context));
        deviceInfoCache.put("WIFI", getNetworkFlag(context));

        // Holds whatever fetchAdId last set, or "" before that.
        deviceInfoCache.put("ADID", adId);
        deviceInfoCache.put("OAID", TrackingConfig.getInstance().getOaid());
        return deviceInfoCache;
    }

    /**
     * Both separators are regexes passed to String.split. "a=1&b" with "&" and "=" gives {a=1,
     * b=""}. A part that splits into three or more pieces is dropped, and a later duplicate key
     * overwrites an earlier one.
     */
    public static HashMap<String, String> getUrlRawVaule(String paramStr, String t1, String t2) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            String[] paramArr = paramStr.split(t1);
            for (String param : paramArr) {
                String[] keyValue = param.split(t2);
                if (keyValue.length == 1) {
                    map.put(keyValue[0], "");
                }
                if (keyValue.length == 2) {
                    map.put(keyValue[0], keyValue[1]);
                }
            }
        } catch (Exception e) {

        }
        return map;
    }

    /**
     * Sources are tried in order: cookie file, then preferences, then a background request. The
     * return value is the current adId, which stays unchanged while the request runs; the request
     * result arrives later.
     */
    public static String fetchAdId(final Context context, final DataBundle bundle) {
        if (downloading) return "";
        // The assignment inside the condition sets adId from the file even when the file content
        // is empty.
        if ((DeviceUtils.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) || DeviceUtils.checkPermissionCompat(context, Manifest.permission.READ_EXTERNAL_STORAGE))
                && hasCookieFile(context) && !TextUtils.isEmpty(adId = readCookieFile(context))) {
            // the value from the cookie file is used as it is
        } else if (!TextUtils.isEmpty(adId = AdIdPreferences.read(context))) {
            // An id found only in preferences is copied to the cookie files when storage can be
            // read and written and no file exists yet.
            if ((DeviceUtils.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) || DeviceUtils.checkPermissionCompat(context, Manifest.permission.READ_EXTERNAL_STORAGE)) && !hasCookieFile(context) && (DeviceUtils.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) || DeviceUtils.checkPermissionCompat(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)))
                writeCookieFile(context, adId);
        } else {
            final String miaozhenId = getMiaozhenValue(bundle);
            if (!TextUtils.isEmpty(miaozhenId)) {
                if (isNetworkConnected(context)) {
                    setDownloading(true);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // adId takes requestAdId's return value. The callback saves its
                                // result to preferences and, with write permission, writes adId to
                                // the cookie files.
                                adId = TrackingCache.getInstance().requestAdId(context, miaozhenId,
                                        new TrackingCache.Callback() {
                                            @Override
                                            public void onResult(String result) {
                                                AdIdPreferences.save(context, result);
                                                if ((DeviceUtils.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) || DeviceUtils.checkPermissionCompat(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)))
                                                    writeCookieFile(context, adId);
                                            }
                                        });
                            } catch (Exception e) {
                            } finally {
                                // Cleared whether the request succeeds or throws.
                                setDownloading(false);
                            }
                        }
                    }).start();
                }
            }

        }
        return adId;
    }

    public static String getOsVersion() {
        try {
            return Build.VERSION.RELEASE;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPackageKey(Context context) {
        try {
            return context.getPackageName();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Width by height in pixels, for example "1080x2340"; "" on failure.
     */
    public static String getScreenSize(Context context) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            return dm.widthPixels + "x" + dm.heightPixels;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        String mAppName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Only NameNotFoundException is caught; in that case the name is "".
            mAppName = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
            return mAppName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mAppName;
    }


    /**
     * Non-empty only with ACCESS_WIFI_STATE and an active Wi-Fi network; otherwise "".
     */
    public static String getWifiBssid(Context context) {
        String result = "";
        try {
            boolean wifiPermision = DeviceUtils.checkPermission(context, Manifest.permission.ACCESS_WIFI_STATE) || DeviceUtils.checkPermissionCompat(context, Manifest.permission.ACCESS_WIFI_STATE);
            if (wifiPermision) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                    WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = SystemInfoUtils.getConnectionInfo(wm);
                    if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getBSSID()))
                        result = wifiInfo.getBSSID();
                }
            }
        } catch (Exception e) {

        }
        return result;
    }

    public static String getWifiSsid(Context context) {
        String result = "";
        try {
            boolean wifiPermision = DeviceUtils.checkPermission(context, Manifest.permission.ACCESS_WIFI_STATE) || DeviceUtils.checkPermissionCompat(context, Manifest.permission.ACCESS_WIFI_STATE);
            if (wifiPermision) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                    WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = SystemInfoUtils.getConnectionInfo(wm);
                    if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID())) {
                        // SSIDs are reported in quotes. One leading and one trailing quote are
                        // removed, so "\"home\"" becomes home.
                        result = wifiInfo.getSSID().trim();
                        if (result.startsWith("\""))
                            result = result.substring(1);
                        if (result.endsWith("\""))
                            result = result.substring(0, result.length() - 1);
                    }
                }
            }
        } catch (Exception e) {

        }
        return result;
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = SystemInfoUtils.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }


    public static String getMacAddress(Context context) {
        return "";
    }

    public static String getDeviceModel() {
        try {
            return SystemInfoUtils.getModel();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the value of the first item whose name matches; a null or empty bundle gives "".
     */
    public static String getMiaozhenValue(DataBundle bundle) {
        String result = "";
        try {
            if (bundle == null || bundle.items == null)
                return result;
            for (DataItem item : bundle.items) {
                if ("miaozhen".equals(item.name))
                    return item.value;
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Wi-Fi gives "wifi" and listed mobile subtypes give "2g", "3g" or "4g". No network, other
     * types and unlisted subtypes give "".
     */
    public static String getNetworkType(Context context) {

        String netType = "";
        try {
            ConnectivityManager cmgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netParams = cmgr.getActiveNetworkInfo();
            if (netParams != null && netParams.isAvailable()) {
                if (netParams.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = "wifi";
                } else if (netParams.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (netParams.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            netType = "2g";
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            netType = "3g";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            netType = "4g";
                            break;
                    }
                }
            }

        } catch (Exception ex) {

        }
        return netType;
    }

    public static String getNetworkFlag(Context context) {
        // "1" is Wi-Fi and "0" is a recognized mobile generation. An unlisted subtype, such as a
        // 5G one, leaves the default "2".
        String networkType = "2";//default
        try {
            String networkTypeEn = getNetworkType(context);
            if (!TextUtils.isEmpty(networkTypeEn)) {
                networkType = networkTypeEn.equals("wifi") ? "1" : "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkType;
    }


    /**
     * True if any network reports CONNECTED; a null context or any error gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (mConnectivityManager == null)
                    return false;
                NetworkInfo[] info = mConnectivityManager.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Throwable ex) {

            }

        }
        return false;
    }

    /**
     * Returns the first file's content with all whitespace removed, so " ab c\n" becomes "abc". A
     * whitespace-only file falls through to the next directory.
     */
    public static String readCookieFile(Context context) {
        String result = "";
        try {
            for (int j = 0; j < cookieDirs.length; ++j) {
                String dir = externalStorageDir + cookieDirs[j];

                File cookieFile = new File(dir, cookieFileName);
                if (cookieFile.exists()) {
                    FileInputStream inStream = new FileInputStream(cookieFile);
                    byte[] buffer = new byte[1024];
                    int len;
                    StringBuilder sb = new StringBuilder("");
                    while ((len = inStream.read(buffer)) > 0) {
                        sb.append(new String(buffer, 0, len));
                    }
                    inStream.close();
                    result = sb.toString().trim();
                    if (result != null && result != "") {
                        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                        Matcher m = p.matcher(result);
                        result = m.replaceAll("");
                        if (result != null && result.length() > 0) return result;
                    }
                }
            }
        } catch (Throwable x) {
            x.printStackTrace();
        }
        return result;
    }

    /**
     * Creates missing directories and overwrites each file. An exception stops the loop, so true
     * means at least one file was written.
     */
    public static boolean writeCookieFile(Context context, String value) {
        boolean result = false;
        try {
            for (int j = 0; j < cookieDirs.length; ++j) {
                String dir = externalStorageDir + cookieDirs[j];
                File dir_ = new File(dir);
                if (!dir_.exists()) dir_.mkdirs();

                File cookieFile = new File(dir, cookieFileName);
                if (!cookieFile.exists()) {
                    cookieFile.createNewFile();
                }
                FileOutputStream outStream = new FileOutputStream(cookieFile);
                outStream.write(value.getBytes());
                outStream.close();
                result = true;
            }
        } catch (Throwable x) {
            x.printStackTrace();
        }
        return result;
    }
}
