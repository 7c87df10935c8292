/*
 * Wraps device, network, location, package and clipboard queries in static methods that take the
 * original system-service object as a first argument, ignore it, and read through BaseApp.gContext
 * instead. Most calls first check a privacy flag, either the mIsPrivacyAgree field or the live
 * isIsPrivacyAgree. When that check fails they return an empty or zero value. Otherwise they
 * return a cached static result that is refreshed after a time interval or fetched only once. In
 * process type 1 the static initializer publishes an IPC service, which other processes reach
 * through getSystemInfoUtilsAIDL for the Android ID and device ID. Several methods return fixed
 * empty values and never reach the system, while location listener and clipboard calls are
 * throttled or counted through shared atomic fields.
 */
package com.duowan.kiwi.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.VersionedPackage;
import android.location.Criteria;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.ISystemInfoUtilsInterface;
import com.dallevex.mtp.utils.Config;
import com.dallevex.sm.HSM;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.core.ArrayUtils2;
import app.core.ParseUtil2;
import com.dallevex.component.login.module.ProcessConstant;

/**
 * 带缓存和隐私开关的系统信息访问封装，子进程通过IPC从主进程获取部分设备信息
 */
@Keep
public class SystemInfoUtils {


    public static final String TAG = "SystemInfoUtils";

    // ========== imei
    public volatile static String sImei;
    /**
     * Identity values cached for the life of the process. Each is filled with a double-checked
     * pattern on its own lock object below, so the fast path needs only a volatile read.
     */
    public volatile static String sAndroidId;
    public volatile static String sModel;
    public volatile static String sBrand;

    public static final Object sImeiLock = new Object();
    public static final Object sAndroidIdLock = new Object();
    public static final Object sModelLock = new Object();
    public static final Object sBrandLock = new Object();

    public static final AtomicLong sHardwareAddressLock = new AtomicLong(0);
    public volatile static byte[] sHardwareAddress;

    // ========== mac address
    public static final AtomicLong sMacAddressLock = new AtomicLong(0);
    public volatile static String sMacAddress = null;

    // ========= sim serAl etc
    public static String mSimSerialNumberCache;
    public static String mLine1NumberCache;
    /**
     * Last SIM state and Wi-Fi state read from the system. While the live privacy check fails they
     * are returned unchanged, starting at 0.
     */
    public static int mSimState;
    public static int mWifiState;
    /**
     * Set by the first call of getSimSerialNumber and getLine1Number respectively. Once true,
     * those methods only return their cache fields.
     */
    public static final AtomicBoolean mPhonyLock1 = new AtomicBoolean(false);
    public static final AtomicBoolean mPhonyLock2 = new AtomicBoolean(false);

    // == cell info
    public static volatile List<CellInfo> mCellInfoList = null;
    /**
     * Wall-clock millis of the last real getAllCellInfo query; 0 means never, which forces a query
     * on the next call. The other AtomicLong timestamps compared against DEFAULT_TIME_INTERVAL
     * follow the same scheme.
     */
    public static final AtomicLong sCellInfoLock = new AtomicLong(0);

    // ========= sim operator
    public static final AtomicBoolean sLockOfSimOperatorName = new AtomicBoolean(false);
    /**
     * Each AtomicBoolean in this group marks its paired cache as filled. The getters read the
     * system only while it is false.
     */
    public volatile static String sCacheOfSimOperatorName;

    public final static AtomicBoolean sLockOfSimOperator = new AtomicBoolean(false);
    public volatile static String sCacheOfSimOperator;

    public static volatile String sCacheOfSimCountryIso;
    public static final AtomicBoolean sLockOfSimCountryIso = new AtomicBoolean(false);

    public static volatile String sCacheOfSubscriberId;
    public static final AtomicBoolean sLockOfSubscriberId = new AtomicBoolean(false);

    // app service app task
    public static List<ActivityManager.RunningTaskInfo> mAppTaskInfoList = new ArrayList<>();
    /**
     * Last lists returned by getRunningTasks and getRunningAppProcesses. They start empty, so a
     * background call made before any foreground query gets an empty list rather than null.
     */
    public static List<ActivityManager.RunningAppProcessInfo> mAppProcess = new ArrayList<>();

    public static final AtomicLong mAppProcessLock = new AtomicLong(0);
    public static final AtomicLong mAppTaskLock = new AtomicLong(0);

    /**
     * Cleared by sWifiChangedRunnable on Wi-Fi broadcasts. getConnectionInfo keeps its own
     * separate cache in sWifiInfoCache.
     */
    public volatile static WifiInfo sWifiInfo = null;
    public final static Object sWifiInfoLock = new Object();

    // =======
    public static final AtomicLong sNetInterfacesLock = new AtomicLong(0);
    public volatile static List<NetworkInterface> sNetInterfaces = null;


    static {
        // Only process type 1 publishes the service, and it does so on a background thread. In a
        // subprocess whose lookup returns null, getAndroidId and getDeviceId fall back to local
        // reads.
        if (ProcessConstant.getProcessType() == 1) {
            KLog.info(TAG, "main:ISystemInfoUtilsInterface start");
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    KLog.info(TAG, "main:init ISystemInfoUtilsInterface");
                    // Each remote method delegates to the static method of this process, so
                    // callers receive this process's cached value and privacy gating.
                    ISystemInfoUtilsInterface.Stub systemInfoInterfaceStub = new ISystemInfoUtilsInterface.Stub() {

                        @Override
                        public String getAndroidId() throws RemoteException {
                            return SystemInfoUtils.getAndroidId();
                        }

                        @Override
                        public String getDeviceId() throws RemoteException {
                            return SystemInfoUtils.getDeviceId();
                        }

                        @Override
                        public byte[] getHardwareAddress() throws RemoteException {
                            // The argument can be null because getHardwareAddress ignores it and
                            // returns a one-byte array.
                            return SystemInfoUtils.getHardwareAddress(null);
                        }
                    };
                    // Registered under the canonical name of ISystemInfoUtilsInterface.
                    // getSystemInfoUtilsAIDL looks it up by that interface class.
                    HSM.getInstance(BaseApp.gContext)
                            .addService(ISystemInfoUtilsInterface.class.getCanonicalName(), systemInfoInterfaceStub);
                }
            });
        }
    }

    /**
     * Returns the raw 4-byte IPv4 address only when privacy is agreed and the argument is an
     * Inet4Address. In every other case, null included, it returns a zero-filled 10-byte array, so
     * callers cannot use the length to tell a real address apart.
     */
    public static byte[] get4Address(Object address) {
        if (!mIsPrivacyAgree) {
            KLog.info(TAG, "get4Address mIsPrivacyAgree false return: ");
            return new byte[10];
        }
        if (address instanceof Inet4Address) {
            Inet4Address inet4Address = (Inet4Address) address;
            byte[] ip = inet4Address.getAddress();
            KLog.info(TAG, "get4Address ip: " + ip.length);
            return ip;
        }
        KLog.info(TAG, "get4Address emptyIp: ");
        return new byte[10];
    }

    public static String getHost4Address(Object address) {
        if (!mIsPrivacyAgree) {
            KLog.info(TAG, "getHost4Address mIsPrivacyAgree false return: ");
            return "";
        }
        if (address instanceof Inet4Address) {
            Inet4Address inet4Address = (Inet4Address) address;
            String ip = inet4Address.getHostAddress();
            KLog.info(TAG, "getHost4Address ip: " + ip);
            return ip;
        }
        KLog.info(TAG, "getHost4Address emptyIp: ");
        return "";
    }

    /**
     * Accepts any InetAddress, so an IPv6 address comes back as 16 bytes and an IPv4 one as 4. The
     * fallback is the same zero-filled 10-byte array as get4Address.
     */
    public static byte[] getAddress(Object address) {
        if (!mIsPrivacyAgree) {
            KLog.info(TAG, "getAddress mIsPrivacyAgree false return: ");
            return new byte[10];
        }
        if (address instanceof InetAddress) {
            InetAddress inetAddress = (InetAddress) address;
            byte[] ip = inetAddress.getAddress();
            KLog.info(TAG, "getAddress ip: " + ip.length);
            return ip;
        }
        KLog.info(TAG, "getAddress emptyIp: ");
        return new byte[10];
    }

    /**
     * Like getHost4Address but for any InetAddress. instanceof is false for null, so null also
     * yields an empty string.
     */
    public static String getHostAddress(Object address) {
        if (!mIsPrivacyAgree) {
            KLog.info(TAG, "getHostAddress mIsPrivacyAgree false return: ");
            return "";
        }
        if (address instanceof InetAddress) {
            InetAddress inetAddress = (InetAddress) address;
            String ip = inetAddress.getHostAddress();
            KLog.info(TAG, "getHostAddress ip: " + ip);
            return ip;
        }
        KLog.info(TAG, "getHostAddress emptyIp: ");
        return "";
    }

    public static List<CellInfo> getAllCellInfo(Object telephonyManager) {
        return getAllCellInfoInner(telephonyManager);
    }

    /**
     * Queries TELEPHONY_SERVICE from the app context at most once per DEFAULT_TIME_INTERVAL, with
     * no privacy check. Example with 300000 ms: a query at T is served from cache at T+120000 and
     * refreshed at T+300000. If the service is null, the timestamp stays unchanged and the next
     * call tries again.
     */
    public static List<CellInfo> getAllCellInfoInner(Object telephonyManager) {
        KLog.info(TAG, "getAllCellInfoInner: ");
        long preTime = sCellInfoLock.get();
        long nowTime = System.currentTimeMillis();
        // Math.abs also forces a refresh when the clock moves backwards by the interval or more.
        if (preTime <= 0 || Math.abs(nowTime - preTime) >= DEFAULT_TIME_INTERVAL) {
            TelephonyManager tm = (TelephonyManager) BaseApp.gContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                mCellInfoList = tm.getAllCellInfo();
                sCellInfoLock.set(nowTime);
            }
        }
        return mCellInfoList;
    }

    /**
     * Never lists packages. It captures the calling stack in a fresh Throwable, logs it under the
     * PermissionLimit tag and returns an empty list.
     */
    public static List<PackageInfo> getInstalledPackages(Object packageManager, int flags) {
        Throwable e = new Throwable();
        e.fillInStackTrace();
        KLog.info("PermissionLimit", "getInstalledPackages stack: ", e);
        return new ArrayList<>(0);
    }

    public static boolean isAppPackageLimit() {
        return true;
    }

    public static List<PackageInfo> mInstalledPackagesCache;

    /**
     * Always returns an empty string; the argument is not read.
     */
    public static String getSerialNo(Object obj) {
        return "";
    }

    /**
     * Always returns null, whatever criteria are passed.
     */
    public static String getBestProvider(Object locationManager, Criteria criteria, boolean enabledOnly) {
        return null;
    }

    /**
     * Config key that isIsPrivacyAgree reads in the main process; a missing key counts as not
     * agreed.
     */
    public static String KEY_HAS_USER_AGREE_POLICY = "key_has_user_agree_Policy";

    /**
     * Resolves the Android ID once per process and caches it. The main process reads
     * Settings.Secure directly. Other processes ask the main process over IPC and read locally
     * only when no binder is obtained.
     */
    public static String getAndroidId() {
        if (!mIsPrivacyAgree) {
            return "";
        }

        // Fast path without locking; an empty cached value is treated as missing, and the locked
        // branch below refills it as well.
        if (!TextUtils.isEmpty(sAndroidId)) {
            return sAndroidId;
        }
        synchronized (sAndroidIdLock) {
            if (TextUtils.isEmpty(sAndroidId)) {
                if (getValueFromSelfProcess()) {
                    sAndroidId = getAndroidIdInner(BaseApp.gContext);
                } else {
                    try {
                        getSystemInfoUtilsAIDL();
                        if (iSystemInfoUtilsAIDL != null) {
                            sAndroidId = iSystemInfoUtilsAIDL.getAndroidId();
                        } else {
                            sAndroidId = getAndroidIdInner(BaseApp.gContext);
                        }
                    } catch (Throwable e) {
                        // After an IPC failure sAndroidId keeps its null or empty value, so the
                        // next call enters the locked branch again and retries.
                        KLog.error(TAG, "getSystemInfoUtilsAIDL getAndroidId fail!!! "
                                + ProcessConstant.getProcessName(), e);
                    }
                }
            }
        }
        KLog.info(TAG, "getAndroidId:" + sAndroidId);
        return sAndroidId;
    }

    /**
     * Reads Settings.Secure.ANDROID_ID directly on every call with no cache; getAndroidId is the
     * cached entry point.
     */
    @SuppressLint("HardwareIds")
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static String getAndroidIdInner(Context context) {
        if (!mIsPrivacyAgree) {
            return "";
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns null unless the config flag disable_launch_intent_for_package is explicitly false,
     * since its default is true. The passed manager is ignored in favour of the app context's
     * PackageManager.
     */
    @Nullable
    public static Intent getLaunchIntentForPackage(Object packageManager, String packageName) {
        if (Config.getInstance(BaseApp.gContext).getBoolean("disable_launch_intent_for_package", true)) {
            return null;
        }
        return getLaunchIntentForPackageInner(packageName);
    }

    public static Intent getLaunchIntentForPackageInner(String packageName) {
        KLog.info(TAG, "getLaunchIntentForPackageInner  ");
        return BaseApp.gContext.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    /**
     * Answers only for names accepted by isPitayaPackageInfo, using the app's own PackageManager.
     * Any other name gives null, and so does any lookup that throws, for example for a package
     * that is not installed.
     */
    @Nullable
    public static PackageInfo getPackageInfo(Object packageManager, String packageName, int flags) {
        // 只处理Pitaya的包
        if (isPitayaPackageInfo(packageName)) {
            PackageManager pm = BaseApp.gContext.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                packageInfo = pm.getPackageInfo(packageName, flags);
            } catch (Exception e) {
                KLog.error(TAG, "getPackageInfo E: %s", e);
            }
            return packageInfo;
        }
        return null;
    }

    /**
     * Reads Build.BRAND through BuildInfo once and caches it. While the live privacy check fails
     * it returns an empty string without touching the cache. getModel follows the same steps for
     * Build.MODEL.
     */
    public static String getBrand() {
        if (!isIsPrivacyAgree()) {
            return "";
        }

        if (sBrand != null) {
            return sBrand;
        }
        synchronized (sBrandLock) {
            if (sBrand == null) {
                sBrand = BuildInfo.brand;
            }
        }
        return sBrand;
    }

    public static String getModel() {
        if (!isIsPrivacyAgree()) {
            return "";
        }

        if (sModel != null) {
            return sModel;
        }
        synchronized (sModelLock) {
            if (sModel == null) {
                sModel = BuildInfo.model;
            }
        }
        return sModel;
    }


    /**
     * Ignores provider and returns the most accurate last fix across all enabled providers,
     * refreshed at most once per DEFAULT_TIME_INTERVAL and with no privacy check. A null result,
     * when no provider has a fix, is cached until the interval passes.
     */
    public static Location getLastKnownLocation(String provider) {
        long preTime = sLastKnownLocationLock.get();
        long nowTime = System.currentTimeMillis();
        if (preTime <= 0 || Math.abs(nowTime - preTime) >= DEFAULT_TIME_INTERVAL) {
            sLastKnownLocation = getLastKnownLocationInner(provider);
            sLastKnownLocationLock.set(nowTime);
        }
        return sLastKnownLocation;
    }

    public static Location getLastKnownLocation(Object locationManager, String provider) {
        return getLastKnownLocation(provider);
    }

    public static final AtomicLong sLastKnownLocationLock = new AtomicLong(0);
    /**
     * The timestamp starts at 0, so the first getLastKnownLocation call always overwrites this
     * field and callers never receive this initial Location.
     */
    public static Location sLastKnownLocation = new Location("");

    /**
     * Scans the providers enabled at call time and keeps the fix with the smallest accuracy
     * radius, skipping providers that throw or return null. Example: gps at 15 m and network at 80
     * m gives the gps fix. On equal radii the first listed provider wins because the comparison is
     * strict.
     */
    @SuppressLint("MissingPermission")
    public static Location getLastKnownLocationInner(String provider) {
        LocationManager manager = (LocationManager) BaseApp.gContext.getSystemService(Context
                .LOCATION_SERVICE);
        List<String> providers = manager.getProviders(true);

        Location bestLocation = null;
        for (String p : providers) {
            Location location = null;
            try {
                location = manager.getLastKnownLocation(p);
            } catch (Exception e) {
                KLog.error(TAG, "getLastKnownLocationInner error: ", e);
            }
            if (location == null) {
                continue;
            }
            if (bestLocation == null) {
                bestLocation = location;
                continue;
            }
            if (location.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = location;
            }
        }
        return bestLocation;
    }

    /**
     * This overload, the Object overload and getMacAddressInner all return an empty string without
     * reading any interface.
     */
    @Deprecated
    public static String getMacAddress() {
        return "";
    }

    public static String getMacAddress(Object wifiInfo) {
        return "";
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddressInner(Context context) {
        return "";
    }

    /**
     * Caches the device ID for the process, with no privacy check, and the fast path tests for
     * null rather than empty. In the main process getDeviceIdInner yields an empty string, which
     * is then kept for good. In other processes, a null from the remote side or a failure leaves
     * sImei null, so the next call retries.
     */
    public static String getDeviceId() {
        if (sImei != null) {
            return sImei;
        }
        synchronized (sImeiLock) {
            if (sImei == null) {
                if (getValueFromSelfProcess()) {
                    sImei = getDeviceIdInner();
                } else {
                    // 在子进程中，sImei 仍然是 null
                    try {
                        getSystemInfoUtilsAIDL();
                        if (iSystemInfoUtilsAIDL != null) {
                            sImei = iSystemInfoUtilsAIDL.getDeviceId();
                        } else {
                            sImei = getDeviceIdInner();
                        }
                    } catch (Throwable e) {
                        KLog.error(TAG, "getSystemInfoUtilsAIDL getDeviceId fail!!!" + ProcessConstant.getProcessName(), e);
                    }
                }
            }
        }

        KLog.info(TAG, "getDeviceId:" + sImei);
        return sImei;
    }

    /**
     * 获取系统主版本号，失败时返回0
     */
    public static int getPhoneVersion() {
        int sdkVer = 0;
        try {
            sdkVer = Build.VERSION.SDK_INT;

            String sdkReleaseVer = Build.VERSION.RELEASE;
            // From Android P on, the text before the first dot of RELEASE is parsed, so "10" or
            // "10.0" gives 10. Earlier releases use only the first character, so "8.1.0" gives 8.
            // An empty release string makes charAt throw, and the catch then returns 0.
            if (sdkVer >= Build.VERSION_CODES.P) {
                String sdkVerA[] = sdkReleaseVer.split("\\.");
                sdkVer = ParseUtil2.parseInt(ArrayUtils2.getString(sdkVerA, 0, "0"), 0);
            } else {
                sdkVer = Character.getNumericValue(sdkReleaseVer.charAt(0));
            }

        } catch (Exception e) {
            KLog.error(TAG, "[getPhoneVersion]error to get " + e);
            sdkVer = 0;
        }
        return sdkVer;
    }

    /**
     * Always returns an empty string, which getDeviceId then caches in the main process.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceIdInner() {
        return "";
    }

    public static String getSimSerialNumber(Object telephonyManager) {
        return getSimSerialNumber();
    }

    /**
     * The first call sets mPhonyLock1 and stores an empty string. Every call returns that empty
     * string, and the telephony service is never read.
     */
    @SuppressLint("MissingPermission")
    public static String getSimSerialNumber() {
        if (mPhonyLock1.getAndSet(true)) {
            return mSimSerialNumberCache;
        }
        mSimSerialNumberCache = "";
        return "";
    }

    public static String getLine1Number(Object telephonyManager) {
        return getLine1Number();
    }

    /**
     * Reads the real line-1 number only on the first call and caches it, with no privacy check.
     * The flag is set before the query, so if that query throws, later calls return the cache,
     * which is still null.
     */
    @SuppressLint("MissingPermission")
    public static String getLine1Number() {
        if (mPhonyLock2.getAndSet(true)) {
            return mLine1NumberCache;
        }
        mLine1NumberCache = ((TelephonyManager) BaseApp.gContext.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        return mLine1NumberCache;
    }

    public static int getSimState(Object telephonyManager) {
        return getSimState();
    }

    /**
     * Uses the live isIsPrivacyAgree rather than the mIsPrivacyAgree field. While that check
     * fails, it returns the last state read, or 0 if none has been read yet.
     */
    public static int getSimState() {
        KLog.info(TAG, "getSimState: ");
        if (!isIsPrivacyAgree()) {
            KLog.info(TAG, "getSimState isIsPrivacyAgree return: ");
            return mSimState;
        }
        TelephonyManager tm = (TelephonyManager) BaseApp.gContext.getSystemService(Context.TELEPHONY_SERVICE);
        mSimState = tm.getSimState();
        return mSimState;
    }

    /**
     * Serves sWifiInfoCache and re-reads it once the last read is more than 9999 ms old in the
     * main process, or 30000 ms old elsewhere. Example in the main process: calls at T and T+5000
     * share one query, and a call at T+10000 queries again. While mIsPrivacyAgree is false it
     * returns null and leaves the cache as is.
     */
    public static WifiInfo getConnectionInfo(Object wifiManager) {
        KLog.info(TAG, "getConnectionInfo: ");
        if (!mIsPrivacyAgree) {
            KLog.info(TAG, "getConnectionInfo mIsPrivacyAgree false return: ");
            return null;
        }
        long preTime1 = System.currentTimeMillis();
        long preTime = sGetConnectionInfoTime.get();
        int timeInterval = ProcessConstant.curIsMainProcess() ? GET_CONNECTION_INFO_TIME_INTERVAL : GET_CONNECTION_INFO_TIME_INTERVAL_FOR_SUB_PROC;
        if (Math.abs(preTime1 - preTime) > timeInterval) {
            // The timestamp is written before the query, so a thread arriving during the query
            // sees a fresh time and returns the older cache.
            synchronized (sGetConnectionInfoTime) {
                sGetConnectionInfoTime.set(preTime1);
                sWifiInfoCache = getConnectionInfoUncheck();
            }
        }
        return sWifiInfoCache;
    }

    public static WifiInfo sWifiInfoCache;
    public static final AtomicLong sGetConnectionInfoTime = new AtomicLong(0);
    public static int GET_CONNECTION_INFO_TIME_INTERVAL = 9999;

    public static int GET_CONNECTION_INFO_TIME_INTERVAL_FOR_SUB_PROC = 30000;

    /**
     * Reads the connection info directly. Any failure is logged and yields null, which
     * getConnectionInfo then caches.
     */
    public static WifiInfo getConnectionInfoUncheck() {
        WifiInfo wifiInfo = null;
        try {
            WifiManager wm = (WifiManager) BaseApp.gContext.getSystemService(Context.WIFI_SERVICE);
            wifiInfo = wm.getConnectionInfo();
        } catch (Throwable e) {
            KLog.info(TAG, "getConnectionInfoUncheck E: " + e, e);
        }
        return wifiInfo;
    }

    public static int getWifiState(Object wifiManager) {
        return getWifiState();
    }

    /**
     * Same privacy rule as getSimState. If the WifiManager call throws, the previous state is
     * returned.
     */
    public static int getWifiState() {
        KLog.info(TAG, "getWifiState");
        if (!isIsPrivacyAgree()) {
            KLog.info(TAG, "getWifiState isIsPrivacyAgree return: ");
            return mWifiState;
        }
        try {
            WifiManager wm = (WifiManager) BaseApp.gContext.getSystemService(Context.WIFI_SERVICE);
            mWifiState = wm.getWifiState();
        } catch (Throwable e) {
            KLog.info(TAG, "getWifiState E: " + e, e);
        }
        return mWifiState;
    }

    /**
     * Always returns a new one-byte array whatever interface is passed; the IPC stub hands this
     * same result to other processes.
     */
    public static byte[] getHardwareAddress(Object networkInterface) {
        return new byte[1];
    }

    @SuppressLint("MissingPermission")
    public static void requestLocationUpdates(Object locationManager, String provider,
                                              long minTime, float minDistance, LocationListener listener) {
        KLog.info(TAG, "requestLocationUpdates, skipped cause superwatch");
        // Only the first call in the process registers a listener; every later call, with any
        // listener, is ignored. removeUpdates below follows the same rule, except that it always
        // lets through the removal of the listener registered here.
        if (sCallCntOf_requestLocationUpdates.getAndIncrement() > 0) {
            return;
        }
        try {
            LocationManager lm = (LocationManager) BaseApp.gContext.getSystemService(Context.LOCATION_SERVICE);
            lm.requestLocationUpdates(provider, minTime, minDistance, listener);
            sRegisteredLocationListener = listener;
        } catch (Throwable e) {
            KLog.info(TAG, "requestLocationUpdates, e:" + e, e);
        }

    }

    /**
     * The first call always reaches LocationManager, whatever the listener. After that, only the
     * listener stored by requestLocationUpdates gets through. Clearing the stored listener does
     * not reset either counter, so no later registration takes place.
     */
    public static void removeUpdates(Object locationManager, LocationListener listener) {
        KLog.info(TAG, "removeUpdates, skipped cause superwatch");
        if (sCallCntOf_removeUpdates.getAndIncrement() > 0 && (listener == null || listener != sRegisteredLocationListener)) {
            return;
        }
        try {
            LocationManager lm = (LocationManager) BaseApp.gContext.getSystemService(Context.LOCATION_SERVICE);
            lm.removeUpdates(listener);
            if (listener == sRegisteredLocationListener) {
                sRegisteredLocationListener = null;
            }
        } catch (Throwable e) {
            KLog.info(TAG, "removeUpdates, e:" + e, e);
        }
    }

    /**
     * Returns an empty list while mIsPrivacyAgree is false. Otherwise it refreshes at most once
     * per DEFAULT_TIME_INTERVAL, and only while the app is in the foreground. A background call
     * returns the previous list and leaves the timestamp alone, so the first foreground call after
     * it queries. maxNum matters only on refreshing calls.
     */
    public static List<ActivityManager.RunningTaskInfo> getRunningTasks(Object activityManager, int maxNum) {
        if (!mIsPrivacyAgree) {
            KLog.info(TAG, "getRunningTasks mIsPrivacyAgree false: ");
            return new ArrayList<ActivityManager.RunningTaskInfo>();
        }
        long preTime = mAppTaskLock.get();
        long nowTime = System.currentTimeMillis();
        if (preTime <= 0 || Math.abs(nowTime - preTime) >= DEFAULT_TIME_INTERVAL) {
            if (BaseApp.isForeGround()) {
                ActivityManager am = (ActivityManager) BaseApp.gContext.getSystemService(Context.ACTIVITY_SERVICE);
                mAppTaskInfoList = am.getRunningTasks(maxNum);
                mAppTaskLock.set(nowTime);
            }
        }
        KLog.info(TAG, "getRunningTasks Size : " + mAppTaskInfoList.size());
        return mAppTaskInfoList;
    }

    /**
     * Same privacy, foreground and interval rules as getRunningTasks.
     */
    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(Object activityManager) {
        if (!mIsPrivacyAgree) {
            KLog.info(TAG, "getRunningAppProcesses mIsPrivacyAgree false: ");
            return new ArrayList<ActivityManager.RunningAppProcessInfo>();
        }
        long preTime = mAppProcessLock.get();
        long nowTime = System.currentTimeMillis();
        if (preTime <= 0 || Math.abs(nowTime - preTime) >= DEFAULT_TIME_INTERVAL) {
            if (BaseApp.isForeGround()) {
                ActivityManager am = (ActivityManager) BaseApp.gContext.getSystemService(Context.ACTIVITY_SERVICE);
                mAppProcess = am.getRunningAppProcesses();
                mAppProcessLock.set(nowTime);
            }
        }
        return mAppProcess;
    }

    /**
     * Setting 0 hits the preTime <= 0 branch, so the next foreground getRunningAppProcesses call
     * re-reads. getRunningTasks has no matching reset.
     */
    public static void resetAppProcessLock() {
        mAppProcessLock.set(0);
    }

    public static String getInstallerPackageName(Object packageManager, String packageName) {
        return null;
    }

    /**
     * These two helpers write and read the clipboard directly, without the throttling and cache
     * that setPrimaryClip and getPrimaryClip add.
     */
    public static void setPrimaryClipUncheckInner(ClipData clipData) {
        ClipboardManager clipboardManager = (ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(clipData);
    }

    public static ClipData getClipDataUncheckInner() {
        ClipboardManager clipboardManager = (ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboardManager.getPrimaryClip();
    }

    /**
     * Answers from mCacheHasPrimaryClip and re-reads the clipboard only after more than the
     * interval since the stored time. The interval is ACCESS_CLIPBOARD_TIME_INTERVAL unless a
     * provider supplies one. The provider's isEnabled is not consulted here.
     */
    public static boolean hasPrimaryClip(Object clipboardManager) {
        long preTime1 = System.currentTimeMillis();
        long preTime = mPreRealCallHasPrimaryClipTime.get();
        long timeInterval = ACCESS_CLIPBOARD_TIME_INTERVAL;
        IDynamicConfigProvider iDynamicConfigProvider = sIDynamicConfigProvider;
        if (iDynamicConfigProvider != null) {
            timeInterval = iDynamicConfigProvider.getTimeInterval();
        }
        if (Math.abs(preTime1 - preTime) > timeInterval) {
            KLog.info(TAG, "timeout, get new hasPrimaryClip value");
            synchronized (mPreRealCallHasPrimaryClipTime) {

                // On the very first call the stored time is pushed one interval into the future,
                // so the first answer lasts about two intervals. Example with 4000 ms: a first
                // call at T stores T+4000, and the next re-read happens only after T+8000.
                // Math.max keeps the stamp at the current time if the interval is negative.
                if (0 == preTime) {
                    mPreRealCallHasPrimaryClipTime.set(Math.max(timeInterval + preTime1, preTime1));
                } else {
                    mPreRealCallHasPrimaryClipTime.set(preTime1);
                }
                KLog.info(TAG, "before mCacheHasPrimaryClip=" + mCacheHasPrimaryClip);
                mCacheHasPrimaryClip = hasPrimaryClipUnCheckInner();
                KLog.info(TAG, "after mCacheHasPrimaryClip=" + mCacheHasPrimaryClip);
            }
        }
        return mCacheHasPrimaryClip;
    }

    public static boolean hasPrimaryClipUnCheckInner() {
        ClipboardManager clipboardManager = (ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboardManager.hasPrimaryClip();
    }

    public static boolean mCacheHasPrimaryClip = false;
    public static ClipData mCacheOfClipData;
    /**
     * Throttle timestamps for the two clipboard getters. A value of 0 means never read, and
     * setPrimaryClip writes 1 to force a re-read.
     */
    public final static AtomicLong mPreRealGetClipDataTime = new AtomicLong(0);
    public final static AtomicLong mPreRealCallHasPrimaryClipTime = new AtomicLong(0);
    /**
     * Default throttle in milliseconds for both clipboard getters.
     */
    public static int ACCESS_CLIPBOARD_TIME_INTERVAL = 4000;

    /**
     * Returns null at once when the provider reports disabled, leaving the cache untouched.
     * Otherwise it applies the same throttling as hasPrimaryClip, first-call push-ahead included,
     * and caches the ClipData itself.
     */
    public static ClipData getPrimaryClip(Object clipboardManager) {
        long preTime1 = System.currentTimeMillis();
        long preTime = mPreRealGetClipDataTime.get();
        long timeInterval = ACCESS_CLIPBOARD_TIME_INTERVAL;

        IDynamicConfigProvider iDynamicConfigProvider = sIDynamicConfigProvider;
        boolean enabled = true;
        if (iDynamicConfigProvider != null) {
            enabled = iDynamicConfigProvider.isEnabled();
            timeInterval = iDynamicConfigProvider.getTimeInterval();
        }
        if (!enabled) {
            return null;
        }

        if (Math.abs(preTime1 - preTime) > timeInterval) {
            synchronized (mPreRealGetClipDataTime) {
                if (0 == preTime) {
                    mPreRealGetClipDataTime.set(Math.max(timeInterval + preTime1, preTime1));
                } else {
                    mPreRealGetClipDataTime.set(preTime1);
                }
                mCacheOfClipData = getClipDataUncheckInner();
            }
        }
        return mCacheOfClipData;
    }

    /**
     * Drops the cached clip and sets both timestamps to 1 before writing the new clip. A stamp of
     * 1 is nonzero, so the first-call push-ahead is skipped, yet it is old enough that the next
     * read of either getter goes to the clipboard.
     */
    public static void setPrimaryClip(Object clipboardManager, ClipData data) {
        mCacheOfClipData = null;
        mPreRealGetClipDataTime.set(1);
        mPreRealCallHasPrimaryClipTime.set(1);
        setPrimaryClipUncheckInner(data);
    }


    /**
     * Refresh interval in milliseconds shared by the cell info, location, task, process and
     * network interface caches.
     */
    public static int DEFAULT_TIME_INTERVAL = 300000; // 5分钟


    /**
     * Like getInstalledPackages, it logs the caller's stack, here at debug level, and returns an
     * empty list without querying.
     */
    public static List<ResolveInfo> queryIntentActivities(Object packageManager, Intent intent, int flags) {
        KLog.info(TAG, "queryIntentActivities: ");
        Throwable e = new Throwable();
        e.fillInStackTrace();
        KLog.debug(TAG, "queryIntentActivities: " + "isAppPackageLimit return : ", e);
        return new ArrayList<ResolveInfo>(0);
    }

    /**
     * This overload does query the app's PackageManager, but only while the live privacy check
     * passes.
     */
    public static List<ResolveInfo> queryIntentActivities(Intent intent, int flags) {
        KLog.info(TAG, "queryIntentActivities: ");
        if (!isIsPrivacyAgree()) {
            return new ArrayList<ResolveInfo>(0);
        }
        return BaseApp.gContext.getPackageManager().queryIntentActivities(intent, flags);
    }

    /**
     * Never registers the callback and reports false to the caller. unregisterGnssStatusCallback
     * below likewise does nothing.
     */
    public static boolean registerGnssStatusCallback(Object locationManager, GnssStatus.Callback callback) {
        KLog.info(TAG, "registerGnssStatusCallback, skipped cause superwatch");
        return false;
    }

    public static void unregisterGnssStatusCallback(Object locationManager, GnssStatus.Callback callback) {
        KLog.info(TAG, "unregisterGnssStatusCallback, skipped cause superwatch");
        return;
    }

    /**
     * True only for a non-empty name with the fixed prefix. Null and empty names give false, so
     * both getPackageInfo overloads return null for them.
     */
    public static boolean isPitayaPackageInfo(String packageName) {
        return !TextUtils.isEmpty(packageName) && packageName.startsWith("com.dallevex.pitaya");
    }

    /**
     * Returns 0 while mIsPrivacyAgree is false. Otherwise it asks the default adapter and ignores
     * the adapter passed in.
     */
    public static int getProfileConnectionState(Object bluetoothAdapter, int profile) {
        if (!mIsPrivacyAgree) {
            KLog.info(TAG, "getProfileConnectionState mIsPrivacyAgree false: ");
            return 0;
        }
        return BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(profile);
    }

    /**
     * Caches the interface list for DEFAULT_TIME_INTERVAL and wraps it in a new Enumeration on
     * every call, so each caller iterates from the start. A failed lookup caches an empty list
     * until the interval passes.
     */
    public static Enumeration<NetworkInterface> getNetworkInterfaces() {
        long preTime = sNetInterfacesLock.get();
        long nowTime = System.currentTimeMillis();
        KLog.info(TAG, "getNetworkInterfaces:%s", preTime);
        if (preTime <= 0 || Math.abs(nowTime - preTime) >= DEFAULT_TIME_INTERVAL) {
            sNetInterfaces = getNetworkInterfacesInner();
            sNetInterfacesLock.set(nowTime);
        }
        return Collections.enumeration(sNetInterfaces);
    }

    /**
     * Collections.list copies the one-shot system enumeration into a list, so the cached list can
     * be enumerated again.
     */
    public static List<NetworkInterface> getNetworkInterfacesInner() {
        Enumeration<NetworkInterface> interfaces = null;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
            KLog.info(TAG, "getNetworkInterfacesInner:%s", interfaces);
        } catch (Exception e) {
            KLog.info(TAG, "getNetworkInterfacesInner E:" + e, e);
        }
        return interfaces != null ? Collections.list(interfaces) : Collections.emptyList();
    }

    /**
     * Call counters behind the first-call rule of requestLocationUpdates and removeUpdates. They
     * only ever increase.
     */
    public static AtomicInteger sCallCntOf_requestLocationUpdates = new AtomicInteger(0);

    public static AtomicInteger sCallCntOf_removeUpdates = new AtomicInteger(0);

    /**
     * Listener registered by the first requestLocationUpdates call; removeUpdates clears it when
     * it removes that same listener.
     */
    private static volatile LocationListener sRegisteredLocationListener;


    /**
     * Non-main processes always count as agreed. The main process reads the stored policy flag on
     * every call, false when absent. Methods that check mIsPrivacyAgree instead see only the value
     * captured at class load or set through setIsPrivacyAgree.
     */
    public static boolean isIsPrivacyAgree() {
        if (!ProcessConstant.curIsMainProcess()) {
            return true;
        }

        return Config.getInstance(BaseApp.gContext).getBoolean(KEY_HAS_USER_AGREE_POLICY, false);
    }

    /**
     * Updates only the in-memory field. The stored flag read by isIsPrivacyAgree is unchanged, so
     * methods using the live check are unaffected.
     */
    public static void setIsPrivacyAgree(boolean mIsPrivacyAgree) {
        SystemInfoUtils.mIsPrivacyAgree = mIsPrivacyAgree;
    }

    public static boolean mIsPrivacyAgree = isIsPrivacyAgree();

    /**
     * Same as the String overload, with the name taken from the VersionedPackage.
     */
    @TargetApi(Build.VERSION_CODES.O)
    @Nullable
    public static PackageInfo getPackageInfo(Object packageManager, VersionedPackage versionedPackage, int flags) {
        // 只处理Pitaya的包
        if (isPitayaPackageInfo(versionedPackage.getPackageName())) {
            PackageManager pm = BaseApp.gContext.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                packageInfo = pm.getPackageInfo(versionedPackage, flags);
            } catch (Exception e) {
                KLog.error(TAG, "getPackageInfo E: %s", e);
            }
            return packageInfo;
        }
        return null;
    }

    /**
     * Same as getInstalledPackages, for applications: it logs the calling stack and returns an
     * empty list.
     */
    public static List<ApplicationInfo> getInstalledApplications(Object packageManager, int flags) {
        Throwable e = new Throwable();
        e.fillInStackTrace();
        KLog.info("PermissionLimit", "getInstalledApplications stack: ", e);
        return new ArrayList<ApplicationInfo>(0);
    }

    public static List<ApplicationInfo> mInstalledApplicationsCache;

    /**
     * Reads the SIM country code once per process, with no privacy check. A null or empty answer,
     * or a failure, is stored as an empty string and still ends further lookups.
     */
    public static String getSimCountryIso(Object telephonyManager) {
        if (!sLockOfSimCountryIso.get()) {
            try {
                TelephonyManager tm = (TelephonyManager) BaseApp.gContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    sCacheOfSimCountryIso = tm.getSimCountryIso();
                }
            } catch (Exception e) {
                KLog.info(TAG, "getSimCountryIso E:" + e, e);
            }
            if (TextUtils.isEmpty(sCacheOfSimCountryIso)) {
                sCacheOfSimCountryIso = "";
            }
            sLockOfSimCountryIso.set(true);
        }
        return sCacheOfSimCountryIso;
    }

    /**
     * Never reads the telephony service. The first call turns a null or empty cache into an empty
     * string, and each call returns sCacheOfSubscriberId as it stands.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSubscriberId(Object telephonyManager) {
        if (!sLockOfSubscriberId.get()) {
            if (TextUtils.isEmpty(sCacheOfSubscriberId)) {
                sCacheOfSubscriberId = "";
            }
            sLockOfSubscriberId.set(true);
        }
        return sCacheOfSubscriberId;
    }

    /**
     * Read once like getSimCountryIso, but gated by mIsPrivacyAgree. An empty result is also final
     * here.
     */
    public static String getSimOperatorName(Object telephonyManager) {
        if (!mIsPrivacyAgree) {
            return "";
        }
        if (!sLockOfSimOperatorName.get()) {
            try {
                TelephonyManager tm = (TelephonyManager) BaseApp.gContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    sCacheOfSimOperatorName = tm.getSimOperatorName();
                }
            } catch (Exception e) {
                KLog.info(TAG, "getSimOperatorName E:" + e, e);
            }
            if (TextUtils.isEmpty(sCacheOfSimOperatorName)) {
                sCacheOfSimOperatorName = "";
            }
            sLockOfSimOperatorName.set(true);
        }
        return sCacheOfSimOperatorName;
    }


    /**
     * Unlike getSimOperatorName, an empty result leaves the flag false. The next call then queries
     * again, until a non-empty operator code is fixed.
     */
    public static String getSimOperator(Object telephonyManager) {
        if (!mIsPrivacyAgree) {
            return "";
        }
        if (!sLockOfSimOperator.get()) {
            try {
                TelephonyManager tm = (TelephonyManager) BaseApp.gContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    sCacheOfSimOperator = tm.getSimOperator();
                }
            } catch (Exception e) {
                KLog.info(TAG, "getSimOperator E:" + e, e);
            }
            if (TextUtils.isEmpty(sCacheOfSimOperator)) {
                sCacheOfSimOperator = "";
                sLockOfSimOperator.set(false);
            } else {
                sLockOfSimOperator.set(true);
            }
        }
        KLog.info(TAG, "getSimOperator result :" + sCacheOfSimOperator);
        return sCacheOfSimOperator;
    }

    /**
     * Routes ANDROID_ID through getAndroidId, so it gets the privacy check, the cache and the IPC
     * path. Every other key goes straight to Settings.Secure.
     */
    public static String getString(ContentResolver cr, String name) {
        if (Settings.Secure.ANDROID_ID.equals(name)) {
            return getAndroidId();
        }
        return Settings.Secure.getString(cr, name);
    }

    public static String getDeviceId(Object telephonyManager) {
        return getDeviceId();
    }

    /**
     * The slot index is ignored, so every slot reports the same cached value.
     */
    public static String getDeviceId(Object telephonyManager, int slotIndex) {
        return getDeviceId();
    }

    public static final AtomicLong mPmsLock = new AtomicLong(0);

    /**
     * The main process reads values itself; any other process goes through the IPC service.
     */
    public static boolean getValueFromSelfProcess() {
        boolean isMainProcess = ProcessConstant.curIsMainProcess();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getValueFromSelfProcess: " + isMainProcess + ", getProcessName:" + ProcessConstant.getProcessName());
        }
        return isMainProcess;
    }

    public static volatile ISystemInfoUtilsInterface iSystemInfoUtilsAIDL;


    /**
     * Synchronized on the class. It tries the binder lookup twice and may still leave the field
     * null; callers check the field rather than the return value.
     */
    public static synchronized ISystemInfoUtilsInterface getSystemInfoUtilsAIDL() {
        KLog.info(TAG, "sub:getSystemInfoUtilsAIDL. " + ProcessConstant.getProcessName());
        if (iSystemInfoUtilsAIDL == null) {
            iSystemInfoUtilsAIDL = HSM.getInstance(BaseApp.gContext)
                    .getRemoteServiceBinder(ISystemInfoUtilsInterface.class);
        }
        if (iSystemInfoUtilsAIDL == null) {
            KLog.info(TAG, "retry again to getSystemInfoUtilsAIDL. " + ProcessConstant.getProcessName());
            iSystemInfoUtilsAIDL = HSM.getInstance(BaseApp.gContext)
                    .getRemoteServiceBinder(ISystemInfoUtilsInterface.class);
        }
        return iSystemInfoUtilsAIDL;
    }

    /**
     * Sets the provider whose values override the clipboard throttle interval and enable flag;
     * passing null removes it.
     */
    public static void initNewConfig(IDynamicConfigProvider iDynamicConfigProvider) {
        sIDynamicConfigProvider = iDynamicConfigProvider;
    }

    public static IDynamicConfigProvider sIDynamicConfigProvider = null;

    /**
     * isEnabled gates only getPrimaryClip. getTimeInterval, in milliseconds, replaces
     * ACCESS_CLIPBOARD_TIME_INTERVAL in both clipboard getters.
     */
    public static interface IDynamicConfigProvider {
        boolean isEnabled();

        long getTimeInterval();
    }

    /**
     * 86,400,000 ms, which is one day.
     */
    public static int DEFAULT_INSTALL_PACKAGE_INTERVAL = 86400000;

    /**
     * Registers the given receiver on the app context for Wi-Fi state and network state changes.
     * The receiver is not stored in sWifiChangeReceiver here.
     */
    public static void registerWifiChangeReceiver(BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        BaseApp.gContext.registerReceiver(receiver, intentFilter);
    }

    /**
     * Bound to the main looper, so sWifiChangedRunnable runs on the main thread.
     */
    public static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static class WifiChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "wifi change onReceive,action:" + action);
            }
            switch (action) {
                case WifiManager.WIFI_STATE_CHANGED_ACTION:
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    // Removing the runnable before posting keeps at most one run pending, so a
                    // burst of broadcasts clears the info only once.
                    sMainHandler.removeCallbacks(sWifiChangedRunnable);
                    sMainHandler.post(sWifiChangedRunnable);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Clears sWifiInfo so a later reader must fetch it again. sWifiInfoCache, used by
     * getConnectionInfo, is not touched.
     */
    public static final Runnable sWifiChangedRunnable = new Runnable() {
        @Override
        public void run() {
            if (sWifiInfo != null) {
                sWifiInfo = null;
            }
        }
    };

    /**
     * Copies Build.MODEL and Build.BRAND into constants when BuildInfo is first used; getModel and
     * getBrand read them from here.
     */
    public static class BuildInfo {
        public static final String model = Build.MODEL;
        public static final String brand = Build.BRAND;
    }

    public static WifiChangeReceiver sWifiChangeReceiver;
}
