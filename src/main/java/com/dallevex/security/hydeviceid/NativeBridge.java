/*
 * Connects Java code to the hydeviceid native library. A static initializer loads the library when
 * the class is first initialized and records whether that worked in nativeModuleLoaded. The native
 * declarations bind to that library. The remaining static methods forward plain Java calls to
 * app.core helpers and keep no state of their own.
 */
package com.dallevex.security.hydeviceid;

import app.core.AppProcessUtils;
import app.core.DeviceInfoManager;
import app.core.DeviceInfoProvider;
import app.core.HttpUtil;
import app.core.StringTransformer;

public class NativeBridge {
    /**
     * Set by the static initializer below. It is true only after System.loadLibrary returned
     * normally, so check it before calling any native method.
     */
    static public boolean nativeModuleLoaded = false;
    /**
     * Returns the bytes that HttpUtil.sendRequestDirect gives for the same six arguments; this
     * class changes none of them.
     */
    public static byte[] encode(int env, String url, boolean gzip, boolean cookie, byte[] data, String encodedKey) {
        return HttpUtil.sendRequestDirect(env, url, gzip, cookie, data, encodedKey);
    }

    /**
     * The three getConfig methods pass the integer type code straight to the matching typed
     * DeviceInfoProvider lookup.
     */
    public static String getConfigString(int type) {
        return DeviceInfoProvider.getStringInfo(type);
    }

    public static double getConfigDouble(int type) {
        return DeviceInfoProvider.getDoubleInfo(type);
    }

    public static long getConfigLong(int type) {
        return DeviceInfoProvider.getLongInfo(type);
    }

    public static void recordEvent(String eventId) {
        DeviceInfoManager.getInstance().recordEvent(eventId);
    }

    public static void setReportEnabled(boolean enabled) {
        DeviceInfoManager.setReportEnabled(enabled);
    }

    public static long getSessionTime() {
        return DeviceInfoManager.getInstance().getSessionTime();
    }

    /**
     * The result is AppProcessUtils.isMainProcess for the given id.
     */
    public static boolean isFeatureEnabled(int featureId) {
        return AppProcessUtils.isMainProcess(featureId);
    }

    public static String transformString(String input) {
        return StringTransformer.transform(input);
    }

    static {
        try {
            System.loadLibrary("hydeviceid");
            nativeModuleLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            nativeModuleLoaded = false;
        } catch (Exception ex) {
            ex.printStackTrace();
            nativeModuleLoaded = false;
        }
    }

    /**
     * These bind to the library loaded above; calling one when nativeModuleLoaded is false throws
     * UnsatisfiedLinkError.
     */
    public static native void p(boolean enabled);

    public static native boolean setPhoneInfo(String identifier);

    public static native void init();

    public static native String doReportAgain(String seqNo);

    public static native String getMIDNative();

    public static native String getGUIDNative();

    public static native String getCDIDNative();

    public static native String getSDIDNative();

    public static native boolean A(String key1, String key2);

    public static native boolean linkNative(String keyFile, String key1, String key2);

    public static native void q(boolean enabled);
}
