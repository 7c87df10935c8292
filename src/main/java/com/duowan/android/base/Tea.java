/*
 * Wraps a pair of native encrypt and decrypt routines from the "tea" library, which is loaded once
 * when the class initializes. String inputs become bytes in the platform default charset.
 * Decrypted bytes become a string, or an empty string if conversion fails.
 */
package com.duowan.android.base;

import android.content.Context;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

/**
 * 通用加密，解密算法
 */
public class Tea {
    private static final String ANALYTICS_TAG = "LaunchAppHandler";

    static {
        try {
            // A load failure is only logged, so later calls to the native methods will throw
            // UnsatisfiedLinkError instead.
            System.loadLibrary("tea");
        } catch (UnsatisfiedLinkError e) {
            KLog.error(ANALYTICS_TAG, "loadLibrary fail," + e.toString());
        }
    }

    /**
     * KEY 加密
     */
    public static byte[] encryptValue(String key, String ori) {
        KLog.info(ANALYTICS_TAG, String.format("keyEncrypt2 key: %s", key));
        return keyEncrypt2(BaseApp.gContext, key.getBytes(), ori.getBytes());
    }

    /**
     * KEY 解密
     */
    public static String decryptValue(String key, byte[] protectedValue) {
        KLog.info(ANALYTICS_TAG, String.format("keyDecrypt2 key: %s, valueisNUll: %s", key, protectedValue == null));
        byte[] bundleIdBuff = keyDecrypt2(BaseApp.gContext, key.getBytes(), protectedValue);
        String bundleIdStr;
        try {
            // If the native call returns null, this constructor throws and the catch yields "", so
            // callers never receive null.
            bundleIdStr = new String(bundleIdBuff);
        } catch (Exception e) {
            bundleIdStr = "";
        }
        return bundleIdStr;
    }

    public static native byte[] keyDecrypt2(Context context, byte[] key, byte[] data);

    public static native byte[] keyEncrypt2(Context context, byte[] key, byte[] data);
}
