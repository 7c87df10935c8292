/*
 * Static helpers for URL strings and android.net.Uri. They append query parameters, percent-encode
 * and decode text, read typed query values with defaults, flatten a query into a map with
 * lowercase keys, and read values back out of such a map. Most methods return an empty string or a
 * default and log the problem, rather than throwing on empty or unparsable input.
 * getQueryParamOrDefault is the single reader behind the boolean, int, long and string getters, so
 * its rules for null, opaque, empty and literal "null" values apply to all of them.
 */
package app.core;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.mtp.utils.FP;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * uri 操作辅助类
 */
public class UriHelper {
    private static final String TAG = "UriHelper";

    /**
     * 动态添加参数
     *
     * @param url   原始url
     * @param key   key
     * @param value value
     * @return 新的url
     */
    public static String appendParam(String url, String key, String value) {
        //1、check param
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            // A null or empty url or key returns url unchanged, so a null url comes back as null.
            return url;
        }

        //2、creat newuri
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).toString();
    }

    /**
     * 解码url
     */
    public static String decodeUrl(String url) {
        // Null or empty input yields "" rather than null.
        if (TextUtils.isEmpty(url))
            return "";

        String decodeUrl = "";
        // A malformed escape such as a lone "%" throws IllegalArgumentException, and the original
        // text is returned. URLDecoder also turns '+' into a space. The
        // UnsupportedEncodingException branch leaves the result as "".
        try {
            decodeUrl = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            KLog.error("SpringBoardInfo", e);
        } catch (IllegalArgumentException e) {
            KLog.error("SpringBoardInfo", e);
            decodeUrl = url;
        }
        return decodeUrl;
    }

    /**
     * 替换URL中的"&amp;"为"&"
     *
     * @param data data
     * @return copy chars
     */
    public static String unescapeAmp(String data) {
        // Null, empty or whitespace-only input yields null, not an empty string.
        if (isBlank(data))
            return null;

        String copy = new String(data);
        // Example: "a=1&amp;b=2" becomes "a=1&b=2". Only the literal entity is replaced;
        // "&amp;amp;" becomes "&amp;" after a single pass.
        return replaceAll(copy, "&amp;", "&");
    }

    /**
     * Appends each entry from MapUtils.entrySet as a query parameter on the given builder, then
     * calls MapUtils.clear on the caller's map. The same builder instance is returned.
     */
    public static Uri.Builder convertMapToUri(@NotNull Map<String, String> paramsMap, @NotNull Uri.Builder builder) {
        Set<Map.Entry<String, String>> entrySet = MapUtils.entrySet(paramsMap);
        if (entrySet != null) {
            for (Map.Entry<String, String> entry : entrySet) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        MapUtils.clear(paramsMap);
        return builder;
    }

    /**
     * 编码url
     */
    public static String encodeUrl(String url) {
        if (TextUtils.isEmpty(url))
            return "";

        String encodeUrl = "";
        // URLEncoder uses form encoding: spaces become '+', and '/', ':', '?' and '&' are escaped
        // as well. A whole URL passed in comes back as one escaped component.
        try {
            encodeUrl = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            KLog.error("SpringBoardInfo", e);
            ArkUtils.crashIfDebug(e, "encode source failed");
        }
        return encodeUrl;
    }

    /**
     * 获取url上参数对的第一个值
     *
     * @param url url
     * @param key key
     * @return value
     */
    public static String getQueryValue(String url, String key) {
        String value = "";
        if (FP.empty(url)) {
            return value;
        }

        Uri uri = Uri.parse(url);
        if (uri != null) {
            // An opaque uri such as "mailto:x" makes getQueryParameter throw, which is logged and
            // leaves "". A missing key makes getQueryParameter return null, so callers can receive
            // null.
            try {
                value = uri.getQueryParameter(key);
            } catch (Exception e) {
                KLog.error(TAG, "getValueFromUriByGiveUrl ", e);
            }
        }

        return value;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Trims before testing, so "   " counts as blank even though isEmpty would not.
     */
    public static boolean isBlank(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }

        if (isEmpty(str.trim())) {
            return true;
        }

        return false;
    }

    public static Map<String, String> getKeyValueMapFromUri(String uriStr) {
        if (FP.empty(uriStr)) {
            KLog.error(TAG, "getKeyValueMapFromUri FP.empty(url)");
            return new HashMap<>();
        }

        return getKeyValueMapFromUri(Uri.parse(uriStr));
    }

    public static Map<String, String> getKeyValueMapFromUri(Uri uri) {
        final Map<String, String> params = new HashMap<>();
        // An opaque uri has no query to read, so an empty map is returned before
        // getQueryParameterNames could throw.
        if (uri == null || uri.isOpaque()) {
            KLog.error(TAG, "getKeyValueMapFromUri url == null || url.isOpaque()" + "url == null || url.isOpaque() [%s]", uri == null ? "null" : uri.toString());
            return params;
        }

        //将get url中的参数放在变量params中
        Set<String> paramsName = uri.getQueryParameterNames();
        if (!FP.empty(paramsName)) {
            for (String name : paramsName) {
                // Keys are lowercased with the default locale, while values are read under the
                // original name. Names that differ only in case therefore land on the same key. A
                // repeated name contributes only its first value.
                MapUtils.put(params, name.toLowerCase(), uri.getQueryParameter(name));
            }
        }

        return params;
    }

    /**
     * The value is looked up with "" as the fallback before MapUtils.remove is called, so it is
     * read before the entry goes.
     */
    public static String getValueFromMapAndRemove(@NotNull Map<String, String> keyValMapFromUri, String key) {
        String value = MapUtils.get(keyValMapFromUri, key, "");
        MapUtils.remove(keyValMapFromUri, key);

        if (FP.empty(value)) {
            value = "";
        }

        return value;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static String getValueFromMapSafely(Map<String, String> keyValMapFromUri, String key, String defaultVal) {
        // Looks the key up twice with a null fallback. The first result decides whether defaultVal
        // is returned, and the second lookup supplies the returned value.
        if (FP.empty(MapUtils.get(keyValMapFromUri, key, (String) null))) {
            return defaultVal;
        }

        return MapUtils.get(keyValMapFromUri, key, (String) null);
    }

    public static String getValueFromMapSafely(Map<String, String> keyValMapFromUri, String key) {
        return getValueFromMapSafely(keyValMapFromUri, key, "0");
    }

    public static boolean isUrlDecoded(String url) {
        KLog.info(TAG, "[isUrlDecoded] url: [%s].", url);
        if (FP.empty(url)) {
            return false;
        }

        String noParamUrl = UrlHelper.getNoParameterUrl(url);
        KLog.info(TAG, "[isUrlDecoded] noParamUrl: [%s].", noParamUrl);
        if (FP.empty(noParamUrl)) {
            return false;
        }

        boolean isFinalUrl = noParamUrl.equals(UriHelper.decodeUrl(noParamUrl));
        boolean isUrlDecoded = !(noParamUrl.contains("%") && !isFinalUrl);
        KLog.info(TAG, "[isUrlDecoded] isFinalUrl: [%s], isUrlDecoded: [%s].", isFinalUrl, isUrlDecoded);
        return isUrlDecoded;
    }

    public static boolean getBoolean(Uri url, String key) {
        return getBooleanOrDefault(url, key, false);
    }

    public static boolean getBooleanOrDefault(Uri url, String key, boolean def) {
        String keyValue = getQueryParam(url, key);
        // Only the exact lowercase "true" and "1", or "false" and "0", are recognised. Anything
        // else, such as "TRUE" or "yes", returns def.
        if ("true".equals(keyValue)) {
            return true;
        } else if ("1".equals(keyValue)) {
            return true;
        }

        if ("false".equals(keyValue)) {
            return false;
        } else if ("0".equals(keyValue)) {
            return false;
        }

        return def;
    }

    public static int getInt(Uri url, String key) {
        return getIntOrDefault(url, key, 0);
    }

    public static int getIntOrDefault(Uri url, String key, int def) {
        int retValue = def;

        String keyValue = getQueryParam(url, key);
        // Missing and empty values, and the text "null" (filtered in getQueryParamOrDefault),
        // return def without parsing.
        if (TextUtils.isEmpty(keyValue)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "key:%s, return default value:%d", key, def);
            }

            return retValue;
        }

        try {
            // ParseUtil2 receives def as well, so unparsable text is expected to yield def; the
            // catch covers any throw.
            retValue = ParseUtil2.parseInt(keyValue, def);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        return retValue;
    }

    public static long getLong(Uri url, String key) {
        return getLongOrDefault(url, key, 0L);
    }

    public static long getLongOrDefault(Uri url, String key, long def) {
        long retValue = def;
        String keyValue = getQueryParam(url, key);

        // Unlike getIntOrDefault, a missing value is logged at error level on every call, not only
        // in debuggable builds.
        if (TextUtils.isEmpty(keyValue)) {
            KLog.error(TAG, "key:%s, return default value:%d", key, def);
            return retValue;
        }

        try {
            retValue = ParseUtil2.parseLong(keyValue, def);
        } catch (Exception e) {
            KLog.error(TAG, "value:" + keyValue);
            KLog.error(TAG, e);
        }
        return retValue;
    }

    public static String getQueryParam(Uri url, String key) {
        return getQueryParamOrDefault(url, key, "");
    }

    public static String getQueryParamOrDefault(Uri url, String key, String def) {
        if (url == null || url.isOpaque()) {
            return def;
        }

        String keyValue = url.getQueryParameter(key);
        // The literal text "null" is treated as absent, so "?id=null" yields def.
        if (TextUtils.isEmpty(keyValue) || "null".equals(keyValue)) {
            return def;
        }

        return keyValue;
    }

    /**
     * 替换url上的关键字
     *
     * @param data    查找字符串
     * @param keyword key
     * @param replace replace
     */
    public static String replaceAll(String data, String keyword, String replace) {
        // A null or empty keyword returns data unchanged. The guard also prevents an endless loop,
        // because indexOf("") always matches at 0.
        if (keyword == null || keyword.equals(""))
            return data;
        String res = "";
        int len = keyword.length();
        int index;
        // Each pass appends the text before the match plus replace, then continues after the
        // match, so inserted text is never rescanned. Example: data "xaay", keyword "a" and
        // replace "aa" give "xaaaay".
        while ((index = data.indexOf(keyword)) != -1) {
            res += data.substring(0, index);
            res += replace;
            data = data.substring(index + len);
        }
        res += data;
        return res;
    }
}
