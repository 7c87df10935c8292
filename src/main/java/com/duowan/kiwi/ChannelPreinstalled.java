/*
 * Works out whether the app came as a preinstalled build and which integration channel it carries.
 * getPreChannel resolves the channel once: it reads the first line of each file in a fixed path
 * list, takes the first non-empty one and caches it in the static channel field. Preinstall
 * detection is also done once. It succeeds if any of those files exists, or else if a native
 * library loads, first by name from libraryNames and then from an absolute path held in a system
 * property. All state is static, and each checked flag is set before its work runs, so a failed
 * check is not retried.
 */
package com.duowan.kiwi;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import app.core.ListUtils;

public class ChannelPreinstalled {
    /**
     * 集成渠道号
     */
    public static String channel = null;
    public static boolean isPreChannelChecked = false;
    public static boolean isPreinstalledChecked = false;
    public static boolean isPreinstalledMobile = false;

    /**
     * Short library names tried in list order by loadChannelLibraries; this class adds none
     * itself, so it only has an effect if filled before loading.
     */
    public final static ArrayList<String> libraryNames = new ArrayList<>();
    /**
     * Paths probed in insertion order by getChannelFromFiles and isPreinstalledMobile, filled by
     * the static block below.
     */
    public final static ArrayList<String> channelFilePaths = new ArrayList<>();
    /**
     * Native: it can only be called after a library providing it has loaded, otherwise the call
     * throws UnsatisfiedLinkError.
     */
    public native static String getChannel();
    /**
     * Set by either load method on success and never reset, which is what stops
     * loadChannelLibraries from loading a second library.
     */
    public static boolean isSystemLoaded;

    static {
        ListUtils.add(channelFilePaths, "/system/etc/channelPreinstalled.huya.ini");
        ListUtils.add(channelFilePaths, "/data/yzfswj/another/channelPreinstalled.huya.ini");
    }

    /**
     * Stops at the first library that loads; the system-property path is tried only when every
     * named library failed or the list is empty.
     */
    public static void loadChannelLibraries() {
        // if load success, no need load next.
        if (isSystemLoaded) {
            return;
        }

        for (String name : libraryNames) {
            loadNativeLibrary(name);

            if (isSystemLoaded) {
                return;
            }
        }

        loadSystemChannelLibrary();
    }

    /**
     * Only the first line counts. A missing file, a read error or an empty first line yields null,
     * and errors are logged rather than thrown.
     */
    public static String readChannelFromFile(final String filePath) {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath)), 1024);
            String channelId = bufferedReader.readLine(); //直接读取第一行内容即channelId
            bufferedReader.close();

            if (!FP.empty(channelId)) {
                return channelId;
            }
        } catch (Throwable e) {
            KLog.error("channelPreinstalled", "getChannelFromFile failed! path : " + filePath, e);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable e) {
                    KLog.error("channelPreinstalled", "getChannelFromFile close failed! path : " + filePath, e);
                }
            }
        }
        return null;
    }

    /**
     * Returns the first non-empty channel in path order, or null if no file gives one.
     */
    public static String getChannelFromFiles() {
        for (String path : channelFilePaths) {
            final String channel = readChannelFromFile(path);
            if (!FP.empty(channel)) {
                return channel;
            }
        }
        return null;
    }

    /**
     * Resolution runs at most once. The flag is set before trying, so if resolution throws or
     * finds nothing, later calls keep returning the cached value, possibly null. A channel already
     * assigned to the public field is kept as is.
     */
    public static String getPreChannel() {
        if (!isPreChannelChecked) {
            isPreChannelChecked = true;
            try {
                if (FP.empty(channel)) {
                    channel = resolveChannel(); //读取集成渠道信息
                }
            } catch (Throwable e) {
                KLog.error("channelPreinstalled", "getPreChannel failed! ", e);
            }
        }
        return channel;
    }

    public static synchronized String resolveChannel() {
        return getChannelFromFiles();
    }

    /**
     * Calls the hidden android.os.SystemProperties.get(key, default) by reflection, passing the
     * class as the receiver because the method is static. Any failure is logged and gives null,
     * not defaultValue.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        String value = null;
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            java.lang.reflect.Method getMethod = systemPropertiesClass.getMethod("get", new Class[]
                    {String.class, String.class});
            value = (String) getMethod.invoke(systemPropertiesClass, new Object[]
                    {key, defaultValue});
        } catch (ClassNotFoundException ex) {
            KLog.error("channelPreinstalled", "Unable to read sysProp: " + key, ex);
        } catch (NoSuchMethodException ex) {
            KLog.error("channelPreinstalled", "Unable to read sysProp: " + key, ex);
        } catch (IllegalAccessException ex) {
            KLog.error("channelPreinstalled", "Unable to read sysProp: " + key, ex);
        } catch (IllegalArgumentException ex) {
            KLog.error("channelPreinstalled", "Unable to read sysProp: " + key, ex);
        } catch (InvocationTargetException ex) {
            KLog.error("channelPreinstalled", "Unable to read sysProp: " + key, ex);
        } catch (Throwable ex) {
            KLog.error("channelPreinstalled", "Unable to read sysProp: " + key, ex);
        }

        return value;
    }


    /**
     * Decided once, like getPreChannel: an existing channel file settles it, and otherwise a
     * successful native library load does. Exceptions are logged and the flag's current value is
     * returned.
     */
    public static boolean isPreinstalledMobile() {
        try {
            if (!isPreinstalledChecked) {
                isPreinstalledChecked = true;
                for (String filePaths : channelFilePaths) {
                    if (!FP.empty(filePaths) && new File(filePaths).exists()) {
                        //文件存在才判定是移动渠道
                        {
                            isPreinstalledMobile = true;
                            break;
                        }
                    }
                }

                if (!isPreinstalledMobile) {
                    //如果文件不存在，尝试loadSystem方式
                    loadChannelLibraries();
                    if (isSystemLoaded) {
                    isPreinstalledMobile = true;
                    }
                }
            }
        } catch (Throwable e) {
            KLog.error("channelPreinstalled", "isPreinstalledMobile failed! ", e);
        }

        return isPreinstalledMobile;
    }

    /**
     * The property holds an absolute library path for System.load; when it is unset or empty
     * nothing is loaded and isSystemLoaded stays as it was.
     */
    public static void loadSystemChannelLibrary() {
        final String path = getSystemProperty("ro.huya.channelPath", null);
        if (FP.empty(path)) {
            return;
        }

        try {
            System.load(path);
            isSystemLoaded = true;
        } catch (Throwable e) {
            KLog.error("channelPreinstalled", "system load failed: " + path, e);
        }
    }

    /**
     * Resolves the short name through the platform library path; a failure is logged and leaves
     * isSystemLoaded unchanged.
     */
    public static void loadNativeLibrary(final String name) {
        try {
            System.loadLibrary(name);
            isSystemLoaded = true;
        } catch (Throwable e) {
            KLog.error("channelPreinstalled", "system loadLibrary failed! libname: " + name, e);
        }
    }
}
