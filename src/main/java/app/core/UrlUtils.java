package app.core;

import android.text.TextUtils;

/**
 * Query strings of urls.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * Adds "key=value" to url's query, before any fragment: "a?x=1" and "y=2" give "a?x=1&y=2".
     */
    public static String appendQuery(String url, String param) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(param)) {
            return url;
        }
        int hash = url.indexOf('#');
        String base = hash >= 0 ? url.substring(0, hash) : url;
        String fragment = hash >= 0 ? url.substring(hash) : "";
        char separator = base.indexOf('?') < 0 ? '?' : (base.endsWith("?") || base.endsWith("&") ? 0 : '&');
        return separator == 0 ? base + param + fragment : base + separator + param + fragment;
    }

    public static String addParam(String url, String param) {
        return appendQuery(url, param);
    }

    public static String appendParam(String url, String param) {
        return appendQuery(url, param);
    }

    /**
     * url without its query and fragment.
     */
    public static String urlWithoutQuery(String url) {
        if (url == null) {
            return null;
        }
        int end = url.length();
        int query = url.indexOf('?');
        int hash = url.indexOf('#');
        if (query >= 0) {
            end = query;
        }
        if (hash >= 0 && hash < end) {
            end = hash;
        }
        return url.substring(0, end);
    }
}
