package com.dallevex.mtp.utils;

import java.nio.charset.StandardCharsets;

public class StringUtils {

    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 服务端下发的 UTF-8 字节转字符串，null 转为空串
     */
    public static String fromUtf8(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    public static byte[] toUtf8(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }

    public static int find(String s, String in) {
        return in == null || s == null ? -1 : in.indexOf(s);
    }
}
