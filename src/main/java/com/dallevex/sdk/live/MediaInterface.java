/*
 * Java side of the native media library. It loads the native libraries when the class loads,
 * starts a task queue, finds the app's native library directory and passes it with the log path to
 * InitMediaLibrary, whose returned context marks the library as usable. The shared instance from
 * getInstance holds the Android Context, the task queue and one cached ChannelSession. initialize
 * must come before the calls that use mContext, and uninitialize clears everything so that
 * initialize can run again. The remaining methods answer queries such as local IP, Wi-Fi signal
 * level and network time, forward tasks into the queue, and route native log lines into YCLog.
 */
package com.dallevex.sdk.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSTimeSyncApi;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.NetworkUtils;
import com.dallevex.sdk.live.utils.TaskQueue;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.HYFileDownload;
import com.dallevex.sdk.newapi.HYSDK;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Date;
import java.util.Enumeration;

public class MediaInterface {
    public static final String TAG = "YCloudLive";
    public static final String LOG_FILE_NAME = "hysdkmedia-trans.txt";

    /**
     * Nonzero handle returned by InitMediaLibrary; zero means the library is not ready, which is
     * what isLibraryLoaded reports.
     */
    public long mMediaInterfaceCtx = 0;
    public String mMedialibraryPath = null;
    public Context mContext = null;
    public ChannelSession mChannelSession = null;
    public TaskQueue mTaskQueue = null;

    public static MediaInterface sInterfaceInstance = null;

    /**
     * Creates the shared instance on first call and returns the same one afterwards.
     */
    public static MediaInterface getInstance() {
        if (sInterfaceInstance == null) {
            sInterfaceInstance = new MediaInterface();
        }
        return sInterfaceInstance;
    }

    public static boolean isLibraryLoaded() {
        return sInterfaceInstance != null && sInterfaceInstance.mMediaInterfaceCtx != 0;
    }

    /**
     * Makes a second identical attempt if the first throws; if both throw, the context stays 0 and
     * the failure is only logged. A null path is passed on as null, otherwise as its bytes in the
     * platform charset.
     */
    public void tryInitMediaLibrary(int deviceSdkVersion, String libraryPath, byte[] logPath) {
        try {
            if (libraryPath == null) {
                mMediaInterfaceCtx = InitMediaLibrary(deviceSdkVersion, null, logPath);
            } else {
                mMediaInterfaceCtx = InitMediaLibrary(deviceSdkVersion, libraryPath.getBytes(), logPath);
            }
        } catch (Throwable e) {
            try {
                if (libraryPath == null) {
                    mMediaInterfaceCtx = InitMediaLibrary(deviceSdkVersion, null, logPath);
                } else {
                    mMediaInterfaceCtx = InitMediaLibrary(deviceSdkVersion, libraryPath.getBytes(), logPath);
                }
            } catch (Throwable e1) {
                mMediaInterfaceCtx = 0;
                YCLog.error(this, "InitMediaLibrary failed!");
            }
        }
    }

    @SuppressLint("UseSparseArrays")
    public boolean initialize(Context context, byte[] logPath) {
        // mContext is set once the audio objects are registered, so a repeat call returns true at
        // once without looking at mMediaInterfaceCtx.
        if (mContext != null) {
            YCLog.info(this, "mediainterface init mContext no null");
            return true;
        }
        mContext = context;
        try {
            // Only an Error, for example an unsatisfied native link, is caught here. mContext
            // is cleared, so a later call runs the setup again.
            NativeSetAndroidAudioDeviceObjects(mContext);
        } catch (Error e) {
            mContext = null;
            return false;
        }

        YCLog.debug(this, "InitTaskQueue");
        // The queue is created and started before InitMediaLibrary runs.
        mTaskQueue = new TaskQueue();
        mTaskQueue.startQueue();

        String libraryPath = GetLibraryPath();
        if (libraryPath == null) {
            YCLog.info(this, "Library path is null");
        } else {
            YCLog.info(this, "Library path: %s", libraryPath);
        }
        tryInitMediaLibrary(android.os.Build.VERSION.SDK_INT, libraryPath, logPath);
        // Old log files are pruned from the same directory that was handed to the native library,
        // whether or not its initialisation succeeded.
        tryCleanOldLogFiles(new String(logPath));
        if (mMediaInterfaceCtx == 0) {
            YCLog.error(this, "Init media library failed.");
        }
        return (mMediaInterfaceCtx != 0);
    }

    /**
     * Anything thrown by the native teardown is swallowed, so the Java fields are still reset
     * afterwards. The result is true only when DeinitMediaLibrary returned 0.
     */
    public boolean uninitialize() {
        int result = -1;
        try {
            result = DeinitMediaLibrary();
            // Clears the audio device objects registered in initialize.
            NativeSetAndroidAudioDeviceObjects(null);
        } catch (Throwable ignored) {

        }

        if (result < 0) {
            YCLog.error(this, "Deinit media library failed.");
        }
        mMediaInterfaceCtx = 0;
        mContext = null;
        mChannelSession = null;

        if (mTaskQueue != null) {
            mTaskQueue.release();
            mTaskQueue = null;
        }
        return (result == 0);
    }

    /**
     * Prefers the package's nativeLibraryDir and falls back to the lib folder beside the files
     * directory; a directory that does not exist counts as missing. The result is null or ends
     * with a separator, so a/lib becomes a/lib/.
     */
    private String GetLibraryPath() {
        YCLog.debug(this, "PLATFORM_VERSION = %d", android.os.Build.VERSION.SDK_INT);

        String libDir = getNativeLibDir();
        if (!isValidLibDir(libDir)) {
            libDir = getGlobalLibDir();
            if (!isValidLibDir(libDir)) {
                YCLog.error(this, "Failed to find lib dir.");
                libDir = null;
            }
        }

        if (libDir != null && !libDir.endsWith(File.separator)) {
            libDir += File.separator;
        }

        return libDir;
    }

    private String getNativeLibDir() {
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            // The field is read by reflection, and any failure, including a null mContext, returns
            // null so the caller tries the fallback.
            Field field = ApplicationInfo.class.getField("nativeLibraryDir");
            String dirName = (String) field.get(packageInfo.applicationInfo);
            return dirName;
        } catch (Exception e) {
            YCLog.error(this, "Cant get field for native lib dir", e);
            return null;
        }
    }

    private String getGlobalLibDir() {
        if (mContext == null) {
            return null;
        }

        String filesDir;
        File dir = mContext.getFilesDir();
        if (null == dir) {
            YCLog.error(this, "in getGlobalLibDir dir for context is null");
            return null;
        }

        try {
            // The files directory's parent is the app data directory, so this yields its lib
            // subfolder.
            dir = new File(dir.getParent(), "lib");
            filesDir = dir.getAbsolutePath();
        } catch (Exception e) {
            YCLog.error(this, "Failed to new File in getGlobalLibDir.");
            return null;
        }

        return filesDir;
    }

    private boolean isValidLibDir(String dirName) {
        if (dirName == null) {
            return false;
        }
        File dir = new File(dirName);
        return dir.exists();
    }

    /**
     * An empty path returns 0 at once. The count includes every matching stale file whose delete
     * was attempted, even when the delete failed.
     */
    public static int tryCleanOldLogFiles(String logDir) {
        if (logDir.isEmpty()) {
            return 0;
        }
        int num_of_files_removed = 0;
        try {
            File dirFile = new File(logDir);
            if (!dirFile.exists()) {
                return 0;
            }
            File[] logFiles = dirFile.listFiles();
            Date now_date = new Date();

            for (File logFile : logFiles) {
                // Seven days is 604,800,000 ms, which still fits in an int, so the product does
                // not overflow before it is widened for the long comparison.
                if (logFile.isFile() && (now_date.getTime() - logFile.lastModified() >= 7 * 24 * 60 * 60 * 1000)) {
                    String filename = logFile.getName();
                    // Matches the log name itself, or any name that starts with it and ends in
                    // .bak, such as hysdkmedia-trans.txt.1.bak; other files are left alone.
                    if (filename.startsWith(LOG_FILE_NAME) && (filename.length() == LOG_FILE_NAME.length() || filename.endsWith(".bak"))) {
                        boolean getResult = logFile.delete();
                        if (!getResult) {
                            YCLog.warn(MediaInterface.class, "Removing old log file failure. filename=%s", filename);
                        } else {
                            YCLog.info(MediaInterface.class, "Removing old log file success. filename=%s", filename);
                        }
                        num_of_files_removed++;
                    }
                }
            }
        } catch (SecurityException e) {
            YCLog.error(MediaInterface.class, "Can not clean old log files due to security manager");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num_of_files_removed;
    }

    public static int getSdkVersion() {
        return GetSdkVersion();
    }

    private native long InitMediaLibrary(int sdkVersion, byte[] libraryPath, byte[] logPath);

    private native int DeinitMediaLibrary();

    public void resetChannelSession() {
        mChannelSession = null;
    }

    /**
     * @param clientInfo signal information
     */
    public ChannelSession getChannelSession(Handler callbackHandler, int mode, HYConstant.SignalClientInfo clientInfo,
                                            HYConstant.MonitorReportInfo reportInfo, String sessionKey, IChannelSessionCallback callback) {
        // Only a session that reports valid is cached. An invalid one is dropped, so the next call
        // builds a new one, and the download module is told the SDK is ready only when a session
        // is first cached. Later calls return the cached session and ignore their arguments.
        if (mChannelSession == null) {
            ChannelSession session = new ChannelSession(callbackHandler, mode, clientInfo, reportInfo, sessionKey, callback);
            if (session.isValid()) {
                mChannelSession = session;
                HYFileDownload.notifyHYSDKReady();
            }
        }
        return mChannelSession;
    }

    /**
     * TaskQueue.putToQueue takes delay before tid, so the arguments are reordered here. Without a
     * queue, before initialize or after uninitialize, the task is dropped and only a log line is
     * written.
     */
    private void putToQueue(long key_high, long key_low, long value, int tid, int delay) {
        if (mTaskQueue != null) {
            mTaskQueue.putToQueue(key_high, key_low, value, delay, tid);
        } else {
            YCLog.info(this, "[failed] failed to call MediaInterface.putToQueue");
        }
    }

    private void putToExecutor(long key_high, long key_low, long value, int tid) {
        if (mTaskQueue != null) {
            mTaskQueue.putToExecutor(key_high, key_low, value, tid);
        } else {
            YCLog.info(this, "[failed] failed to call MediaInterface.putToExecutor");
        }
    }

    /**
     * Cancellation is keyed on key_high alone.
     */
    private void cancelTask(long key_high) {
        if (mTaskQueue != null) {
            mTaskQueue.cancelTask(key_high);
        } else {
            YCLog.info(this, "[failed] failed to call MediaInterface.cancelTask");
        }
    }

    private int packAddress(byte[] data) {
        int result = 0;
        for (int i = 3; i >= 0; i--) {
            result <<= 8;
            result |= (data[i] & 0xFF);
        }
        return result;
    }

    /**
     * Returns the Wi-Fi address only when Wi-Fi is both active and requested, and an active mobile
     * network gives -1 at once. Otherwise, or when the Wi-Fi address is 0 or less, it scans
     * interfaces for a non-loopback address. An exception leaves the last value found, which is -1
     * if nothing was set.
     */
    public synchronized int getLocalAddress(int requested_network_type) {
        int result = -1;
        try {
            ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connMgr.getActiveNetworkInfo();
            if (info != null) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI && requested_network_type == ConnectivityManager.TYPE_WIFI) {
                    result = SystemInfoUtils.getConnectionInfo((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE)).getIpAddress();
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Mobile networks are not supported
                    YCLog.error(this, "Not Support yet");
                    return -1;
                }
            }

            if (result <= 0) {
                Enumeration<NetworkInterface> interfaces = SystemInfoUtils.getNetworkInterfaces();
                while (interfaces.hasMoreElements()) {
                    Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress address = addresses.nextElement();
                        if (!address.isLoopbackAddress()) {
                            byte[] ip = SystemInfoUtils.getAddress(address);
                            result = packAddress(ip);
                            // Only the first non-loopback address of each interface is tried; if
                            // it packs to a non-positive value, the scan moves on to the next
                            // interface.
                            break;
                        }
                    }
                    if (result > 0) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public synchronized long getNsEpochTime() {
        NSTimeSyncApi api = NS.get(NSTimeSyncApi.class);
        return api.getEpochTime();
    }

    public synchronized int getSignalLevel(int requested_network_type) {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connMgr.getActiveNetworkInfo();
            if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI && requested_network_type == ConnectivityManager.TYPE_WIFI) {
                // With five levels the result is 0 to 4; -1 means not on Wi-Fi, Wi-Fi not
                // requested, or an exception.
                int signalLevel = WifiManager.calculateSignalLevel(SystemInfoUtils.getConnectionInfo((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE)).getRssi(), 5);
                YCLog.debug(this, "getSignalLevel %d", signalLevel);
                return signalLevel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public long getImsi() {
        return NetworkUtils.getImsi(mContext);
    }

    public void handleAppBackgroundEvent() {
        HandleAppGotoBackground();
    }

    public void handleAppForegroundEvent() {
        HandleAppBecomeForeground();
    }

    private int getNetworkType() {
        return NetworkUtils.getMyNetworkType(mContext);
    }

    public static native int GetSdkVersion();

    private native boolean NativeSetAndroidAudioDeviceObjects(Context context);

    private native int HandleAppGotoBackground();

    private native int HandleAppBecomeForeground();

    /**
     * Maps native levels onto YCLog with the module number in the prefix. kLogError and kLogAssert
     * both log as errors, and unknown levels are dropped.
     */
    private void logText(int level, int module, String message) {
        switch (level) {
            case kLogTrace:
                YCLog.verbose(TAG, "[module:%d] V: %s", module, message);
                break;
            case kLogDebug:
                YCLog.debug(TAG, "[module:%d] D: %s", module, message);
                break;
            case kLogInfo:
                YCLog.info(TAG, "[module:%d] I: %s", module, message);
                break;
            case kLogWarning:
                YCLog.warn(TAG, "[module:%d] W: %s", module, message);
                break;
            case kLogError:
            case kLogAssert:
                YCLog.error(TAG, "[module:%d] E: %s", module, message);
                break;
            default:
                break;
        }
    }

    /*****  log level ******/
    public static final int kLogTrace = 0;
    public static final int kLogDebug = 1;
    public static final int kLogInfo = 2;
    public static final int kLogWarning = 3;
    public static final int kLogError = 4;
    public static final int kLogAssert = 5;

    static {
        // Runs once when the class is first initialised, so the libraries are loaded before any
        // native method here can be called.
        HYSDK.loadLibraries();
    }
}
