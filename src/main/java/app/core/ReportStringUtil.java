package app.core;

import android.text.TextUtils;

/**
 * 监控维度值的整理：维度值只留字母、数字与 _ . - /，过长的截断
 */
public class ReportStringUtil {

    public static final int MAX_LENGTH = 256;

    /**
     * 非法字符换成 _，例如 "Xiaomi_Mi 10" 变为 "Xiaomi_Mi_10"；null 为 ""
     */
    public static String normalize(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return crop(value.replaceAll("[^A-Za-z0-9_./\\-]", "_"));
    }

    /**
     * 超过 MAX_LENGTH 的部分截掉；null 为 ""
     */
    public static String crop(String value) {
        if (value == null) {
            return "";
        }
        return value.length() > MAX_LENGTH ? value.substring(0, MAX_LENGTH) : value;
    }

    /**
     * 作为维度上报的地址：过长的截断；null 为 ""
     */
    public static String formatUrl(String url) {
        return crop(url);
    }
}
