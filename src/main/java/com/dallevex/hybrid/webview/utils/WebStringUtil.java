package com.dallevex.hybrid.webview.utils;

/**
 * 标题等文字的长度限制：汉字等全角字符算 1，ASCII 字符算 0.5
 */
public class WebStringUtil {
    private static final String TAIL = "...";

    /**
     * 超过 limit 时截断并在末尾加上省略号，未超过时原样返回
     */
    public static String checkAndInterceptWithTail(String text, double limit) {
        if (text == null) {
            return null;
        }
        double length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) < 128 ? 0.5 : 1;
            if (length > limit) {
                return text.substring(0, i) + TAIL;
            }
        }
        return text;
    }
}
