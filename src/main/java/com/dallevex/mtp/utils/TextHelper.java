package com.dallevex.mtp.utils;

public class TextHelper {

    public static final String ELLIPSIS = "...";

    /**
     * 超过 maxLength 个字符时截断并加省略号
     */
    public static String subNickName(String nick, int maxLength) {
        return subString(nick, maxLength);
    }

    public static String subString(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        return text.length() > maxLength ? text.substring(0, maxLength) + ELLIPSIS : text;
    }

    /**
     * 下标越界时取到边界为止
     */
    public static String safelySubstring(String text, int start, int end) {
        if (text == null) {
            return "";
        }
        int from = Math.max(0, Math.min(start, text.length()));
        int to = end < 0 ? text.length() : Math.max(from, Math.min(end, text.length()));
        return text.substring(from, to);
    }
}
