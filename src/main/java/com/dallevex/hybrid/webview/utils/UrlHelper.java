/*
 * Builds and parses url query strings by plain string handling. append and appendBusiType add
 * key=value pairs with "?" or "&". The read methods take the text after a Uri's last "?", scan its
 * "&"-separated pairs, convert the value, and fall back to a default. Values are not url-decoded.
 * appendBusiType and getBusi share the __module_busi__ key that HYWebRouter uses to choose a
 * business type.
 */
package com.dallevex.hybrid.webview.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.TextHelper;

public final class UrlHelper {

    public final static String TAG = "UrlHelper";

    public static final String SYM_QUESTION = "?";

    public static final String SYM_EQUAL = "=";

    /**
     * params url 参数，可以传递组合比如 a=1&b=2 或者单一的 a=1
     *
     * @return 根据规则构建的URL
     */
    public static String append(String url, String params) {
        // Empty params, or params without "=", leave the url unchanged; append("page", "a")
        // returns "page".
        if (TextUtils.isEmpty(params)) {
            WebLog.error(TAG, "params can not be null");
            return url;
        }
        if (!params.contains(SYM_EQUAL)) {
            WebLog.error(TAG, "params must contains =");
            return url;
        }
        if (TextUtils.isEmpty(url)) {
            WebLog.error(TAG, "url is null,just return ?params=value");
            return String.format("%s%s",SYM_QUESTION,params);
        }
        // Any "?" is taken as an existing query. append("p?x=1", "a=1") gives "p?x=1&a=1", while
        // append("p", "a=1") gives "p?a=1".
        if (url.contains(SYM_QUESTION)) {
            return String.format("%s&%s",url,params);
        }else{
            return String.format("%s%s%s",url,SYM_QUESTION,params);
        }
    }

    public static String appendBusiType(String url, String busiType) {
        if (FP.empty(url) || FP.empty(busiType)) {
            return url;
        }

        String strParams = "__module_busi__" + SYM_EQUAL + busiType;

        url = append(url, strParams);
        return url;

    }

    /**
     * 获取标签的type
     */
    public static String getBusi(String url) {
        if(!FP.empty(url)){
            // readString returns "" when the key is missing, the value is empty, or the Uri is
            // opaque.
            return readString(Uri.parse(url), "__module_busi__", "");
        }
        return "";
    }

    /**
     * 去?
     * @param url
     * @return String
     */
    public static String getNoParameterUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return TextHelper.safelySubstring(url, 0, url.indexOf(SYM_QUESTION));
    }

    public static String getQueryParameter(String queryString, String key, String defaultValue) {
        if (FP.empty(queryString) || FP.empty(key)) {
            return defaultValue;
        }

        // The first exact key match wins. A part with no "=" or a second "=" (as in "t=a=b") is
        // skipped, and "k=" splits to one element, so an empty value is never returned.
        String[] valueTable = queryString.split("&");
        for (String value : valueTable) {
            String[] pairs = value.split(SYM_EQUAL);
            if (pairs.length == 2 && key.equals(pairs[0])) {
                return pairs[1];
            }
        }

        return defaultValue;
    }

    public static boolean readBoolean(Uri uri, String key) {
        return readBoolean(uri, key, false);
    }

    public static int readInt(Uri uri, String key) {
        return readInt(uri, key, 0);
    }

    public static long readLong(Uri uri, String key) {
        return readLong(uri, key, 0);
    }

    public static String readString(Uri uri, String key) {
        return readString(uri, key, "");
    }

    public static boolean readBoolean(Uri uri, String key, boolean defaultValue) {
        String stringValue = readString(uri, key);
        // "true"/"1" give true and "false"/"0" give false; anything else, such as "yes" or a
        // missing key, returns defaultValue.
        if ("true".equals(stringValue) || "1".equals(stringValue)) {
            return true;
        }

        if ("false".equals(stringValue) || "0".equals(stringValue)) {
            return false;
        }

        return defaultValue;
    }

    public static int readInt(Uri uri, String key, int defaultValue) {
        String value = readString(uri, key);
        if (TextUtils.isEmpty(value)) {
            // A missing value is logged and defaulted. A non-numeric value such as "12a", or one
            // beyond int range such as "3000000000", fails parsing and also returns defaultValue.
            WebLog.error(TAG, "key:%s, return default value:%d", key, defaultValue);
            return defaultValue;
        }

        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            WebLog.error(TAG, e);
        }
        return defaultValue;
    }

    public static long readLong(Uri uri, String key, long defaultValue) {
        String value = readString(uri, key);
        if (TextUtils.isEmpty(value)) {
            WebLog.error(TAG, "key:%s, return default value:%d", key, defaultValue);
            return defaultValue;
        }

        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            WebLog.error(TAG, "value:" + value);
            WebLog.error(TAG, e);
        }
        return defaultValue;
    }

    public static String readString(Uri uri, String key, String defaultValue) {
        // Android treats a Uri as opaque when the part after the scheme does not start with "/",
        // so it has no query to read.
        if (uri == null || uri.isOpaque()) {
            return defaultValue;
        }

        String urlWithoutScheme = uri.toString();
        // Only text after the last "?" is scanned, so "a?b?c=1" reads just "c=1". A "#top"
        // fragment stays attached to the final value, and a string with no "?" is scanned whole.
        int index = urlWithoutScheme.lastIndexOf('?');
        if (index != -1) {
            int start = index + 1;
            urlWithoutScheme = urlWithoutScheme.substring(start);
        }

        return getQueryParameter(urlWithoutScheme, key, defaultValue);
    }

}
