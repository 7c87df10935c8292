/*
 * Reads typed query parameters from Android Uri objects and parses, rewrites and extends query
 * strings held as plain text. The read and safelyParse methods fall back when the uri or value is
 * missing or parsing throws. They differ in what counts as true and in whether an empty value
 * counts as absent. routerParams drops the keys that isInternalParam reports and keeps values raw,
 * while parseInternalParams keeps every key and URL-decodes values through decode.
 */
package com.dallevex.lizard.sdk.utils;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.lizard.log.LLog;
import com.dallevex.mtp.utils.FP;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import app.core.ArrayUtils2;
import app.core.MapUtils;
import app.core.ParseUtil2;

public class LZUriHelper {

    private static final String TAG = "LZUriHelper";
    public static final String SYM_NUM_TRUE = "1";
    public static final String SYM_TRUE = "true";
    public static final String CHARSET = "utf-8";

    /**
     * True only for "1" or "true" in any letter case; a missing, empty or other value gives false.
     */
    static public boolean readBool(Uri uri, @NonNull String key) {
        if (uri == null) {
            return false;
        }
        try {
            String value = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(value)) {
                return false;
            }
            if (SYM_NUM_TRUE.equals(value) || SYM_TRUE.equalsIgnoreCase(value)) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * A null uri or a missing or empty parameter gives defaultValue; other text goes to
     * ParseUtil2.parseInt with 0 as its fallback.
     */
    static public int readInt(Uri uri, @NonNull String key, int defaultValue) {
        if (uri == null) {
            return defaultValue;
        }
        try {
            String value = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(value)) {
                return defaultValue;
            }
            return ParseUtil2.parseInt(value, 0);
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    /**
     * Returns the parameter as Uri decodes it, or null when it is absent; unlike
     * safelyParseString, an empty value is returned as is.
     */
    static public String readString(Uri uri, @NonNull String key) {
        if (uri == null) {
            return null;
        }
        try {
            return uri.getQueryParameter(key);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 安全的取bool字段值, 字段不存在时, defaultValue
     *
     * @param uri           目标Uri
     * @param key           目标字段名
     * @param defaultValue  不存在时的默认值
     */
    static public boolean safelyParseBoolean(Uri uri, String key, boolean defaultValue) {
        if (uri == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            String value = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(value)) {
                // Unlike readBool this check is case sensitive, so "TRUE" gives false instead of
                // true.
                if (SYM_NUM_TRUE.equals(value) || SYM_TRUE.equals(value)) {
                    return true;
                }
                // A present value that is neither form yields false, not defaultValue.
                return false;
            }
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    /**
     * 安全的取String字段值, 字段不存在时, defaultValue
     *
     * @param uri           目标Uri
     * @param key           目标字段名
     * @param defaultValue  不存在时的默认值
     */
    static public String safelyParseString(Uri uri, String key, String defaultValue) {
        if (uri == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            String value = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (Exception ignored) {
        }
        // An empty parameter also falls back to defaultValue.
        return defaultValue;
    }

    /**
     * 是否是内部的参数
     * 内部参数不透出
     */
    public static boolean isInternalParam(String name) {
        // Names must match exactly, including the leading underscore.
        return "_name".equals(name)
                || "_ver".equals(name)
                || "_md5".equals(name)
                || "_preload".equals(name)
                || "_force".equals(name);
    }

    /**
     * routerParams
     *
     * @param uri 路由
     * @return 路由中参数部分
     */
    public static Map<String, String> routerParams(String uri) {
        int start = uri.indexOf("?");
        // A uri ending in "?" keeps its whole text, so "x?" becomes one entry "x?" with an empty
        // value. Without a "?", the whole string is parsed as the query.
        if (start != -1 && uri.length() > start + 1) {
            // 滞后一位
            uri = uri.substring(start + 1);
        }
        Map<String, String> params = new HashMap<>();
        String[] items = uri.split("&");
        for (int i = 0, length = items.length; i < length; i++) {
            String item = ArrayUtils2.getString(items, i, "");
            // Splitting on every "=" keeps only the text between the first and second sign, so
            // "a=b=c" gives value "b".
            String[] keyVal = item.split("=");
            String name = ArrayUtils2.getString(keyVal, 0, "");
            String value = ArrayUtils2.getString(keyVal, 1, "");
            if (isInternalParam(name)) {
                continue;
            }
            MapUtils.put(params, name, value);
        }
        return params;
    }

    public static Map<String, String> parseInternalParams(String uri) {
        Map<String, String> params = new HashMap<>();
        if (FP.empty(uri)) {
            return params;
        }
        try {
            // Unlike routerParams, a trailing "?" leaves an empty query, which splits into one
            // empty item that is then skipped.
            int start = uri.indexOf('?');
            if (start != -1) {
                uri = uri.substring(start + 1);
            }
            String[] items = uri.split("&");
            for (int i = 0, length = items.length; i < length; i++) {
                String item = ArrayUtils2.getString(items, i, "");
                if (FP.empty(item)) {
                    continue;
                }
                // Splits at the first "=" only, so "a=b=c" keeps "b=c" as the value. Items without
                // "=" are dropped, and keys are not decoded.
                int split = item.indexOf("=");
                if (split != -1) {
                    String key = item.substring(0, split);
                    String value = decode(item.substring(split + 1));
                    MapUtils.put(params, key, value);
                }
            }
        } catch (Exception e) {
            LLog.error(TAG, e);
        }
        return params;
    }

    /**
     * Replaces every occurrence of the old key=value text with the new pair by plain string
     * replacement. The old text uses the decoded parameter, so an encoded value such as "a%20b"
     * finds no match and the uri is returned unchanged. An absent key makes the old text
     * "key=null".
     */
    public static String replace(String uri, String key, String value) {
        if (!TextUtils.isEmpty(uri) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            Uri parsedUri = Uri.parse(uri);
            try {
                String oldKv = key + "=" + parsedUri.getQueryParameter(key);
                uri = uri.replace(oldKv, key + "=" + value);
            } catch (Exception ignored) {}
        }
        return uri;
    }

    public static String append(String uri, String key, String value) {
        if (!TextUtils.isEmpty(uri) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            if (uri.contains("?")) {
                uri = uri + "&" + key + "=" + value;
            } else {
                uri = uri + "?" + key + "=" + value;
            }
        }
        return uri;
    }

    public static String readFromMap(Map<String, String> args, String key, String defaultVal) {
        // Returns defaultVal when the map or key is empty or the key is absent.
        if (!FP.empty(args) && !FP.empty(key) && MapUtils.containsKey(args, key, false)) {
            return MapUtils.get(args, key, "");
        } else {
            return defaultVal;
        }
    }

    /**
     * Decodes %XX escapes as UTF-8 and turns "+" into a space. A malformed escape is logged and
     * gives an empty string, not the input.
     */
    public static String decode(String value) {
        try {
            return URLDecoder.decode(value, CHARSET);
        } catch (Exception e) {
            LLog.error(TAG, e);
        }
        return "";
    }
}
