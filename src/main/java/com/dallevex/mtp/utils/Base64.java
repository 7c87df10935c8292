package com.dallevex.mtp.utils;

/**
 * 不换行的标准 Base64
 */
public class Base64 {

    public static String encodeToString(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] data) {
        return android.util.Base64.decode(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decodeString(String data) {
        return android.util.Base64.decode(data, android.util.Base64.NO_WRAP);
    }
}
