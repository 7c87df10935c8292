/*
 * Answers questions about the device's network state: whether any network is up, whether it is
 * Wi-Fi or mobile, which mobile generation, the cellular signal level, the Wi-Fi SSID and the
 * carrier APN proxy. Most answers come from the ConnectivityManager's active NetworkInfo, reached
 * through the Application taken from MTPApi.CONTEXT when the class loads. Two static switches
 * change the answers: a registered NetworkUtilDelegate replaces the Wi-Fi and mobile checks, and
 * reverse tethering mode makes isNetworkAvailable report true. getNetWorkType and getNetworkName
 * build on isNetworkAvailable, isWifiActive and getNetWorkSubType, while getLevel reports the
 * level cached by the listener thread that InitNetworkSignal starts.
 */
package com.dallevex.mtp.utils;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.api.MTPApi;

import java.net.InetSocketAddress;
import java.util.regex.Pattern;

public class NetworkUtils {

    /**
     * Lets the host app supply its own answers. Once set through setDelegate, isWifiActive and
     * is2GOr3GActive return the delegate's result instead of querying ConnectivityManager.
     */
    public interface NetworkUtilDelegate
    {
        boolean is2GOr3GActive(Context context);

        boolean isWifiActive(Context context);
    }

    public final static Pattern PATTERN_IS_IP_ADDRESS = Pattern.compile("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}");

    public static final int MIN_PORT = 0;
    public static final int MAX_PORT = 65535;
    public static final int DEFAULT_PROXY_PORT = 80;
    /**
     * Evaluated at class initialisation, so MTPApi.CONTEXT must already hold its application
     * before any member of this class is first touched. The network monitor below is built from
     * this same instance.
     */
    public static Application sApplication = MTPApi.CONTEXT.getApplication();

    public static NetworkUtilDelegate sDelegate = null;
    public static NetworkMonitor sNetworkMonitor = new NetworkMonitor(sApplication);

    /**
     * 当前是否为反向代理模式
     * 在反向代理模式下，本机不连接网络
     */
    public static boolean sReverseTetheringMode = false;

    /**
     * These are the values returned by getNetWorkType and getNetWorkSubType, which getNetworkName
     * then maps further.
     */
    public static final String NET_TYPE_WIFI = "wifi";
    public static final String NET_TYPE_MOBILE = "mobile";
    public static final String NET_TYPE_5G = "5G";
    public static final String NET_TYPE_4G = "4G";
    public static final String NET_TYPE_3G = "3G";
    public static final String NET_TYPE_2G = "2G";
    public static final String NET_TYPE_NONE = "none";
    public static final String NET_TYPE_UNKNOWN = "unknown";
    public final static int SIGNAL_STRENGTH_NONE_OR_UNKNOWN = 0;

    /**
     * Holds the last level reported by the listener that InitNetworkSignal registers. It stays 0
     * until the first callback arrives, or when SignalStrength.getLevel throws.
     */
    public static int mSignalLevel = SIGNAL_STRENGTH_NONE_OR_UNKNOWN;

    /**
     * The PhoneStateListener is constructed on a dedicated thread after Looper.prepare, so its
     * callbacks are delivered to that thread's looper. Looper.loop then keeps the thread running,
     * since nothing here quits it. Each call starts another thread and registers another listener.
     */
    public static void InitNetworkSignal(final Context context) {
        final TelephonyManager mgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                mgr.listen(new PhoneStateListener() {
                    @TargetApi(23)
                    @Override
                    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                            super.onSignalStrengthsChanged(signalStrength);
                            //增加对null的校验
                            if (null != signalStrength) {
                                try {
                                    mSignalLevel = signalStrength.getLevel();
                                } catch (Throwable e) {
                                    MTPApi.LOGGER.info("NetworkUtil","onSignalStrengthsChanged exception: " + e.getMessage());
                                }
                                MTPApi.LOGGER.info("NetworkUtil","signal_level = " + Integer.toString(mSignalLevel));
                            }
                    }
                }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                Looper.loop();
            }
        });
        t.setName("KTU-updateSignalStrengths-h");
        t.start();
        MTPApi.LOGGER.info("NetworkUtil","mtp updateSignalStrengths thread start!");
    }

    /**
     * Returns "0" when no network is available or the active network is Wi-Fi, because the cached
     * value describes only the cellular signal. Otherwise it returns the last mSignalLevel as a
     * string.
     */
    public static String getLevel(final Context context) {
        if (!isNetworkAvailable()) {
            MTPApi.LOGGER.info("NetworkUtil","signal_level = " + SIGNAL_STRENGTH_NONE_OR_UNKNOWN + " because Network is not Available!");
            return Integer.toString(SIGNAL_STRENGTH_NONE_OR_UNKNOWN);
        }

        //wifi网络下信号强度取0
        if (isWifiActive())
        {
            MTPApi.LOGGER.info("NetworkUtil","signal_level = " + SIGNAL_STRENGTH_NONE_OR_UNKNOWN + " because Network is Wifi!");
            return Integer.toString(SIGNAL_STRENGTH_NONE_OR_UNKNOWN);
        }

        return Integer.toString(mSignalLevel);
    }

    public static void setDelegate( NetworkUtilDelegate delegate )
    {
        sDelegate = delegate;
    }

    /**
     * 获得当前使用的网络类型
     */
    public static String getNetWorkType() {
        // The checks run in order: none, then Wi-Fi, then mobile generation. In reverse tethering
        // mode the first check always passes, so the result comes from the later two.
        if (!isNetworkAvailable()) {
            return NET_TYPE_NONE;
        }
        if (isWifiActive()) {
            return NET_TYPE_WIFI;
        }
        return getNetWorkSubType();
    }

    /**
     * 获取当前的网络类型
     */
    public static String getNetworkName() {
        // Collapses 2G through 5G into "mobile" and turns "wifi" into "wifi-". "none" and
        // "unknown" pass through unchanged.
        String netType = getNetWorkType();
        String netTypeName = null;

        switch (netType) {
            case NET_TYPE_2G:
                netTypeName = NET_TYPE_MOBILE;
                break;
            case NET_TYPE_3G:
                netTypeName = NET_TYPE_MOBILE;
                break;
            case NET_TYPE_4G:
                netTypeName = NET_TYPE_MOBILE;
                break;
            case NET_TYPE_5G:
                netTypeName = NET_TYPE_MOBILE;
                break;
            case NET_TYPE_WIFI:
                netTypeName = "wifi-";
                break;
            default:
                netTypeName = netType;
                break;
        }

        return netTypeName;
    }

    /**
     * 获取当前WIFI的ssid
     */
    public static String getWifiSSID() {
        try {
            WifiManager wm = (WifiManager) sApplication.getSystemService(Context.WIFI_SERVICE);
            WifiInfo overallInfo = SystemInfoUtils.getConnectionInfo(wm);
            // Any failure, including null connection info, yields an empty string rather than
            // null.
            return overallInfo != null ? overallInfo.getSSID() : "";
        } catch (Throwable e) {
            MTPApi.LOGGER.error("NetworkUtil", e);
            return "";
        }
    }

    /**
     * 获得当前的网络类型
     */
    public static String getNetWorkSubType() {
        ConnectivityManager conn = (ConnectivityManager) sApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        if (info == null) {
            return NET_TYPE_UNKNOWN;
        }
        // Subtypes not listed below map to "unknown", as does having no active network above.
        int netType = info.getSubtype();
        switch (netType) {
            case TelephonyManager.NETWORK_TYPE_EVDO_A: // ~ 1-2 Mbps
            case TelephonyManager.NETWORK_TYPE_UMTS: // ~ 400-7000 kbps
            case TelephonyManager.NETWORK_TYPE_EVDO_0: // ~ 400-1000 kbps
            case TelephonyManager.NETWORK_TYPE_HSDPA: // ~ 2-14 Mbps
            case TelephonyManager.NETWORK_TYPE_HSPA: // ~ 700-1700 kbps
            case TelephonyManager.NETWORK_TYPE_HSUPA: // ~ 1-23 Mbps
            case TelephonyManager.NETWORK_TYPE_EVDO_B: // ~ 5 Mbps
            case TelephonyManager.NETWORK_TYPE_HSPAP: // ~ 10-20 Mbps
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return NET_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE: // ~ 10+ Mbps
                return NET_TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NET_TYPE_5G;
            case TelephonyManager.NETWORK_TYPE_GPRS: // ~ 100 kbps
            case TelephonyManager.NETWORK_TYPE_EDGE: // ~ 50-100 kbps
            case TelephonyManager.NETWORK_TYPE_CDMA: // ~ 14-64 kbps
            case TelephonyManager.NETWORK_TYPE_1xRTT: // ~ 50-100 kbps
            case TelephonyManager.NETWORK_TYPE_IDEN: // ~ 25 kbps
                return NET_TYPE_2G;
            default:
                return NET_TYPE_UNKNOWN;
        }
    }

    /**
     * 是否有网络可用
     *
     * @return boolean
     */
    public static boolean isNetworkAvailable() {
        //反向代理模式下，默认本机一直有网络
        if (sReverseTetheringMode)
        {
            return true;
        }

        // Counts as available when connected, or when available and still connecting. A null
        // active network or any exception gives false.
        try {
            ConnectivityManager conn = (ConnectivityManager) sApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conn.getActiveNetworkInfo();
            if (netInfo == null) {
                return false;
            }
            boolean available = (netInfo.isConnected()
                    || (netInfo.isAvailable() && netInfo.isConnectedOrConnecting()));
            return available;
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * 是否有网络可用，比isNetworkAvailable更加严格。
     *
     * available：true
     * connected：true
     */
    public static boolean isNetworkStrictlyAvailable() {
        try {
            ConnectivityManager conn = (ConnectivityManager) sApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conn.getActiveNetworkInfo();
            // Unlike isNetworkAvailable, this ignores reverse tethering mode and requires both
            // available and connected. When either is missing it logs why, e.g. "network type = 1,
            // available, not connected".
            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected())
                return true;
            else {
                String info = netInfo != null ? "network type = " +
                        netInfo.getType() + ", "
                        + (netInfo.isAvailable() ? "available" : "inavailable")
                        + ", " + (netInfo.isConnected() ? "" : "not") + " connected" : "no active network";

                MTPApi.LOGGER.info("network", info);
                return false;
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * 不是wifi，并且有网络 (2G或3G网络下)
     */
    @SuppressWarnings("deprecation")
    public static boolean is2GOr3GActive() {
        if (sDelegate != null) {
            return sDelegate.is2GOr3GActive(sApplication);
        }
        try {
            ConnectivityManager conn = (ConnectivityManager) sApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conn.getActiveNetworkInfo();
            if (netInfo != null) {
                int type = netInfo.getType();
                // Any active mobile-type network returns true whatever its generation, so LTE and
                // NR count too.
                if (type == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
            return false;
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * 使用的是wifi网络
     */
    public static boolean isWifiActive() {
        if (sDelegate != null) {
            return sDelegate.isWifiActive(sApplication);
        }

        ConnectivityManager connMgr = null;
        try {
            connMgr = (ConnectivityManager) sApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            MTPApi.LOGGER.error("NetworkUtil", e);
        }

        if (null == connMgr) {
            return false;
        }

        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        // Only the active network is considered, so a Wi-Fi connection that is not the active
        // network gives false.
        if (activeInfo != null && activeInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * 设置反向代理模式
     */
    public static void setTetheringMode( boolean tethering )
    {
        // Affects isNetworkAvailable, and through it getNetWorkType and getLevel. It does not
        // change isNetworkStrictlyAvailable.
        sReverseTetheringMode = tethering;
        MTPApi.LOGGER.info("NetworkUtil", "setTetheringMode sReverseTetheringMode=%s", sReverseTetheringMode);
    }

    /**
     * 是不是ip地址
     * 不是严格意义上的判断，只判断形式上的
     */
    public static boolean isIpAddress(String host) {
        if (host == null) {
            return false;
        }
        return PATTERN_IS_IP_ADDRESS.matcher(host).matches();
    }

    /**
     * 打开网络配置页面，让用户配置网络
     */
    public static void openNetworkConfig(Context context) {
        Intent cfgIntent;
        // API levels above 10 open wireless settings through the public action, while older ones
        // target the settings component directly.
        if (Build.VERSION.SDK_INT > 10) {
            cfgIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        } else {
            cfgIntent = new Intent();
            cfgIntent.setClassName("com.android.settings", "com.android.settings.WirelessSettings");
            cfgIntent.setAction(Intent.ACTION_MAIN);
        }
        try {
            context.startActivity(cfgIntent);
        } catch (Exception e) {
            // The retry adds FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
            // started from a context that is not an Activity. If this second attempt also fails,
            // the exception reaches the caller.
            cfgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(cfgIntent);
        }
    }

    public static InetSocketAddress getTunnelProxy() {
        // No proxy is reported, and the APN query below is skipped, when the APN-settings
        // permission is denied or the active network is Wi-Fi.
        int permWriteApns = sApplication.checkCallingOrSelfPermission("android.permission.WRITE_APN_SETTINGS");
        if (permWriteApns == PackageManager.PERMISSION_DENIED)
            return null;

        ConnectivityManager conn = (ConnectivityManager) sApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conn.getActiveNetworkInfo();
        if (netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return null;
        }

        Uri uri = Uri.parse("content://telephony/carriers/preferapn");
        Cursor mCursor = sApplication.getContentResolver().query(uri, null, null, null, null);

        // Only the first row of the preferred-APN query is read. The cursor is closed on both the
        // proxy and the no-proxy paths.
        if (mCursor != null && mCursor.moveToNext()) {
            String proxy = mCursor.getString(mCursor.getColumnIndex("proxy"));
            String port = mCursor.getString(mCursor.getColumnIndex("port"));

            if (proxy != null && proxy.length() > 0) {
                mCursor.close();
                // The port falls back to 80 when it is missing, unparsable or outside
                // MIN_PORT..MAX_PORT. For example, "8080" gives 8080, while "70000" and "" both
                // give 80.
                int portInt = DEFAULT_PROXY_PORT; // default proxy port
                try {
                    portInt = Integer.parseInt(port);
                    if (portInt < MIN_PORT || portInt > MAX_PORT)
                        portInt = DEFAULT_PROXY_PORT;
                } catch (Exception e) {
                    MTPApi.LOGGER.info("getTunnelProxy", "port is invalid, e = " + e);
                }
                InetSocketAddress addr = null;
                try {
                    // A failure to build the address is logged and returns null, just as when no
                    // proxy is configured.
                    addr = new InetSocketAddress(proxy, portInt);
                } catch (Exception e) {
                    MTPApi.LOGGER.info("getTunnelProxy", "create address failed, e = " + e);
                }
                return addr;
            }
        }
        if (mCursor != null) {
            mCursor.close();
        }

        return null;
    }

    /**
     * get network monitor
     * @return network monitor
     */
    public static NetworkMonitor getNetworkMonitor() {
        // Returns the single monitor created at class load from sApplication, so every caller
        // shares it.
        return sNetworkMonitor;
    }
}
