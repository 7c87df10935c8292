/*
 * Reads typed values out of a Map<String, Object> by key through MapUtils.get. Each reader checks
 * the runtime type of the value and returns it, converted, only when the type matches. Otherwise
 * it gives a default, -1 or null. Most readers also log and swallow exceptions from the lookup.
 */
package app.core;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;

import java.util.List;
import java.util.Map;

public final class JsParamParser {

    /**
     * 尝试转换成long 失败返回-1
     *
     * @param input 原始数据
     * @param key   用于解析的key
     */

    @SuppressLint("AvoidExMethodDefaultNull")
    public static long convertL(Map<String, Object> input, String key) {
        long obj = -1;
        try {
            Object tmp = MapUtils.get(input, key, null);
            // Only a Double converts; longValue truncates toward zero, so 3.9 gives 3, while an
            // Integer or a numeric String gives -1.
            if (tmp instanceof Double) {
                return ((Double) tmp).longValue();
            }
        } catch (Exception e) {
            KLog.error("JsSdkConvertHelper", e);
        }
        return obj;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    public static String convertS(Map<String, Object> input, String key) {
        Object tmp = MapUtils.get(input, key, null);
        // Any non-null value becomes text via toString, so a Double 5.0 gives "5.0"; exceptions
        // from the lookup are not caught here.
        return tmp != null ? tmp.toString() : null;
    }


    public static int parseInt(Map<String, Object> input, String key, int def) {
        int defaultValue = def;
        try {
            Object tmp = MapUtils.get(input, key, def);
            // Only a String is parsed, e.g. "42" gives 42, while a Double 42.0 falls through to
            // def.
            if (tmp instanceof String) {
                return ParseUtil2.parseInt((String) tmp, defaultValue);
            }

        } catch (Exception e) {
            KLog.error("JsSdkConvertHelper", e);
        }
        return defaultValue;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    public static List<Object> parseList(Map<String, Object> inpput, String key) {
        List<Object> obj = null;
        try {
            Object tmp = MapUtils.get(inpput, key, null);
            // The cast is unchecked, so element types are not verified here.
            if (tmp instanceof List) {
                return (List<Object>) tmp;
            }
        } catch (Exception e) {
            KLog.error("JsSdkConvertHelper", e);
        }
        return obj;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    public static Map<String, Object> parseMap(Map<String, Object> input, String key) {
        Map<String, Object> obj = null;
        try {
            Object tmp = MapUtils.get(input, key, null);
            if (tmp instanceof Map) {
                return (Map<String, Object>) tmp;
            }
        } catch (Exception e) {
            KLog.error("JsSdkConvertHelper", e);
        }
        return obj;
    }

    public static double parseNumber(Map<String, Object> input, String key, double def) {
        double defaultValue = def;
        try {
            Object tmp = MapUtils.get(input, key, def);
            // Only a Double is returned; the String "1.5" or an Integer 2 gives def.
            if (tmp instanceof Double) {
                return ((Double) tmp).doubleValue();
            }

        } catch (Exception e) {
            KLog.error("JsSdkConvertHelper", e);
        }
        return defaultValue;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    public static String parseString(Map<String, Object> input, String key) {
        String defaultValue = null;
        try {
            Object tmp = MapUtils.get(input, key, null);
            // Unlike convertS, an exception from the lookup is logged and turned into null.
            return tmp == null ? null : tmp.toString();
        } catch (Exception e) {
            KLog.error("JsSdkConvertHelper", e);
        }
        return defaultValue;
    }

}
