/*
 * Acts as a static bridge between the trust-device logic and the app. init loads libraries through
 * LuaStateFactory and captures a context. The on* and query methods forward to whichever
 * SecurityEventHandler was last set, and fall back to no-ops or defaults when none is set. The
 * remaining methods gather device facts such as IMEI, IMSI, Android ID, screen size, model, kernel
 * string, network type, VPN state and Wi-Fi MAC, mostly through SystemInfoUtils. Several lookups
 * cache their first non-null answer in static fields, so later calls skip the system services.
 */
package com.dallevex.mobile.security.trustdevicesdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mobile.security.script.engine.LuaStateFactory;
import com.dallevex.mobile.security.script.utils.AndroidUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class TrustDeviceNative {
    /**
     * Single shared callback target; setSecurityEventCallback replaces it rather than adding to
     * it.
     */
    public static SecurityEventHandler handler;
    /**
     * Codes returned by getNetworkType and mapped to names by getNetworkTypeName; their values
     * must stay distinct for that switch to compile.
     */
    public final static int NET_UNKNOWN = 0;
    public final static int NET_2G = 1;
    public final static int NET_3G = 2;
    public final static int NET_WIFI = 3;
    public final static int NET_4G = 4;
    /**
     * Lazy caches filled by the getters below; null means the value has not been looked up yet.
     */
    public static String androidId;
    public static String screenResolution;
    public static String imei;
    public static String imsi;
    /**
     * Set by init; TrustDeviceEntry passes this field to the Context-taking getters, so before
     * init it is null and those lookups fall into their catch paths.
     */
    public static Context mContext;

    public static void init() {
        LuaStateFactory.initLibs();
        mContext = AndroidUtil.getContext();
    }

    /**
     * The null check means events raised before a handler is set are dropped.
     */
    public static void onWarrning() {
        if (handler != null) {
            handler.onWarning();
        }

    }

    public static void setSecurityEventCallback(SecurityEventHandler handler) {
        TrustDeviceNative.handler = handler;
    }

    public static void onInitFinish() {
        if (handler != null) {
            handler.onInitFinish();
        }

    }

    /**
     * Returns 0 when no handler is set, the same value the handler uses when nobody is logged in.
     */
    public static long getUid() {
        if (handler != null) {
            return handler.getUid();
        }
        return 0;
    }

    public static boolean injectionWarning() {
        if (handler != null) {
            return handler.injectionWarning();
        }
        return false;
    }

    public static byte[] verify(byte[] data) {
        return LuaStateFactory.verify(data);
    }

    public static byte[] verify1(byte[] data) {
        return LuaStateFactory.verify1(data);
    }

    public static boolean getRootState() {
        return LuaStateFactory.getRootState();
    }

    public static boolean getSignState() {
        return LuaStateFactory.getSignState();
    }

    public static void setSmidAndSdid(String smid, String sdid) {
        LuaStateFactory.setSmidAndSdid(smid, sdid);
    }

    public static List<PackageInfo> getPackageInfos() {
        return AndroidUtil.getPackageInfos();
    }

    /**
     * Returns the cached value when present. A null from SystemInfoUtils is not cached, so the
     * next call asks again. A missing TelephonyManager or any exception gives null.
     */
    public static String getIMEI(Context context) {
        try {
            if (imei != null) {
                return imei;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return null;
            }
            imei = SystemInfoUtils.getDeviceId(tm);
            return imei;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns true only if some interface that is up and has at least one address is named tun0 or
     * ppp0. A null enumeration, no match or any Throwable gives false.
     */
    public static boolean isVpn() {
        try {
            Enumeration<NetworkInterface> enumeration = SystemInfoUtils.getNetworkInterfaces();
            if (enumeration != null) {
                for (NetworkInterface networkInterface : Collections.list(enumeration)) {
                    if (networkInterface.isUp()) {
                        // Interfaces without addresses are skipped even when their name matches.
                        if (networkInterface.getInterfaceAddresses().size() == 0) {
                            continue;
                        }
                        if (("tun0".equals(networkInterface.getName())) || ("ppp0".equals(networkInterface.getName()))) {
                            return true;
                        }
                    }
                }

            }
        } catch (Throwable throwable) {
            return false;
        }
        return false;
    }

    /**
     * 获取手机厂商
     */
    public static String getSjp(Context context) {
        return Build.MANUFACTURER;
    }


    /**
     * Joins the prefix and the release with no space, so release 10 gives Android10.
     */
    public static String getOS() {
        return "Android" + Build.VERSION.RELEASE;
    }

    public static String getVersionName() {
        return "0.1.13";
    }

    /**
     * 获取手机型号
     */
    public static String getSjm(Context context) {
        return SystemInfoUtils.getModel();
    }


    /**
     * Formats width and height joined by a dot, so 1080 by 2340 gives 1080.2340; the first result
     * is cached.
     */
    public static String getScreenResolution(Context context) {
        try {
            if (screenResolution != null) {
                return screenResolution;
            }
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) {
                // Caches the empty string too, so a missing WindowManager is not retried.
                screenResolution = "";
                return screenResolution;
            }
            Point dpi = new Point();
            Display display = wm.getDefaultDisplay();
            dpi.x = display.getWidth();
            dpi.y = display.getHeight();
            screenResolution = dpi.x + "." + dpi.y;
            return screenResolution;
        } catch (Exception ex) {
            // On failure returns the cache, which is still null if nothing was stored.
            return screenResolution;
        }
    }

    /**
     * A null from SystemInfoUtils stays uncached; on an exception the previous cache, possibly
     * null, is returned.
     */
    public static String getAndroidId(Context context) {
        try {
            if (androidId != null) {
                return androidId;
            }
            androidId = SystemInfoUtils.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId;
        } catch (Exception ex) {
            return androidId;
        }
    }

    /**
     * Streams the file in 1024-byte chunks into an MD5 digest and prints the digest as lowercase
     * hex through BigInteger. A missing or unreadable file gives an empty string.
     */
    public static String getFileMd5(String fileName) {
        try {
            File file = new File(fileName);
            int bufferLength = 1024;
            byte[] buffer = new byte[bufferLength];

            MessageDigest digest = MessageDigest.getInstance("MD5");

            FileInputStream fis = new FileInputStream(fileName);
            int readedSize = -1;
            try {
                while ((readedSize = fis.read(buffer)) != -1) {
                    digest.update(buffer, 0, readedSize);
                }
            } finally {
                // Closed in finally, so a read error does not leave the stream open before the
                // outer catch returns the empty string.
                fis.close();
            }
            // Signum 1 keeps the value non-negative whatever the top bit of the digest is.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            return bigInt.toString(16);
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Concatenates every line of /proc/version with no separator. A file that cannot be opened
     * gives an empty string, and a read error keeps the lines read so far.
     */
    public static String getKernelVersion() {
        String kernelVersion = "";
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream("/proc/version");
        } catch (IOException e) {
            e.printStackTrace();
            return kernelVersion;
        }
        BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(inputStream), 8 * 1024);
        String line = "";
        try {
            while ((line = bufferedReader.readLine()) != null) {
                kernelVersion += line;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedReader.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return kernelVersion;
    }

    /**
     * Wi-Fi maps to NET_WIFI and mobile is split by subtype. No active network, any other
     * transport type or any exception gives NET_UNKNOWN.
     */
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo == null) return NET_UNKNOWN;
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NET_WIFI;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        return NET_3G;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return NET_4G;
                    // Any mobile subtype not listed above is reported as 2G.
                    default:
                        return NET_2G;
                }
            }
        } catch (Exception e) {
            return NET_UNKNOWN;
        }
        return NET_UNKNOWN;
    }

    public static String getNetworkTypeName(Context context) {
        String typeName = "UNKNOWN";
        // NET_UNKNOWN has no case, so it keeps the UNKNOWN default.
        switch (getNetworkType(context)) {
            case NET_2G:
                typeName = "2G";
                break;
            case NET_3G:
                typeName = "3G";
                break;
            case NET_4G:
                typeName = "4G";
                break;
            case NET_WIFI:
                typeName = "WIFI";
                break;
        }
        return typeName;
    }

    /**
     * Cached once non-null; on an exception the cached value, possibly null, is returned.
     */
    public static String getImsi(Context context) {
        try {
            if (imsi != null) {
                return imsi;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imsi = SystemInfoUtils.getSubscriberId(tm);
            return imsi;
        } catch (Exception ex) {
            return imsi;
        }
    }

    /**
     * 使用 hardware 的方式获取Wlan mac
     */
    public static String getMacFromHardware() {
        try {
            // A null interface enumeration makes Collections.list throw, which lands in the catch
            // and yields the fallback address.
            List<NetworkInterface> all = Collections.list(SystemInfoUtils.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0, ignoring case, is used, and the loop returns on
                // the first one found.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = SystemInfoUtils.getHardwareAddress(nif);
                // A wlan0 interface without a hardware address gives an empty string, unlike the
                // fallback below.
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits plus a colon, so bytes 0x1A and
                    // 0x2B give 1A:2B: until the trailing colon is removed.
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returned when no wlan0 interface exists or the lookup throws.
        return "02:00:00:00:00:00";
    }
}
