/*
 * Reads and edits the query parameters of React page URLs. The read helpers return a fallback on a
 * null URI, a missing or empty value, or an exception such as the one getQueryParameter throws for
 * opaque URIs. Some readers use fixed defaults and others use a default from the caller.
 * isHyReactParams names the container's own rn and bar keys. uriToBundle and uriToMap drop those
 * keys so that only the page's own parameters are passed on.
 */
package com.dallevex.hybrid.react.utils;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.react.ReactLog;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.ParseUtil2;

public class ReactUriHelper {

    public static final String TAG = "ReactUriHelper";

    public static final String SYM_TRUE = "true";
    public static final String SYM_NUM_TRUE = "1";

    public static String replace(String url, String key, String value) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            try {
                Uri uri = Uri.parse(url);
                String valueSrc = uri.getQueryParameter(key);
                String origin = key + "=" + valueSrc;
                String moderate = key + "=" + value;
                return url.replace(origin, moderate);
            } catch (Exception e) {
                ReactLog.error(TAG, "replace error:%s", e.getMessage());
                return url;
            }
        }
        return url;
    }

    public static String append(String url, String key, String value) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            String segment = "?";
            if (url.contains("?")) {
                segment = "&";
            }
            return url + segment + key + "=" + value;
        }
        return url;
    }

    public static int readInt(Uri uri, @NonNull String key, int defVal) {
        if (uri == null) {
            return defVal;
        }
        try {
            String value = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(value)) {
                return defVal;
            }
            // A present but unparseable value falls back to 0 through ParseUtil2, not to defVal.
            // Only a missing or empty value, or an exception, gives defVal.
            return ParseUtil2.parseInt(value, 0);
        } catch (Exception e) {
            return defVal;
        }
    }

    public static boolean readBool(Uri uri, @NonNull String key) {
        if (uri == null) {
            return false;
        }
        try {
            String value = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(value)) {
                return false;
            }
            // Accepts "1" or "true" in any letter case, so "TRUE" is true. safelyParseBoolean
            // below only accepts lowercase "true".
            return SYM_NUM_TRUE.equals(value) || SYM_TRUE.equalsIgnoreCase(value);
        } catch (Exception e) {
            return false;
        }
    }

    public static String readString(Uri uri, @NonNull String key) {
        if (uri == null) {
            return null;
        }
        try {
            return uri.getQueryParameter(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isReactUri(final Uri uri) {
        return isReactReleaseUri(uri) || isReactDevUri(uri);
    }

    public static boolean isReactDevUri(final Uri uri) {
        if (uri == null) {
            return false;
        }
        final String urlString = uri.toString();
        return urlString.contains(".bundle?");
    }

    public static boolean isReactReleaseUri(final Uri uri) {
        if (uri == null) {
            return false;
        }
        try {
            // Release pages are marked only by the query pair hyaction=newrn.
            return "newrn".equals(uri.getQueryParameter("hyaction"));
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isWebCompat(final Uri uri) {
        // Opaque URIs such as "mailto:x" have no authority, so they and the empty URI are rejected
        // before the host is read.
        if (uri == null || Uri.EMPTY.equals(uri) || uri.isOpaque()) {
            return false;
        }
        final String host = uri.getHost();
        return host != null && !TextUtils.isEmpty(host);
    }

    public static boolean isHyReactParams(String key) {
        // Most keys must match exactly, but rnuseSandbox, hideBar, barTranslucent and
        // hideShareButton match in any letter case.
        return "rnmodule".equals(key)
                || "rnmd5".equals(key)
                || "rnurl".equals(key)
                || "rntitle".equals(key)
                || "rnusebundle".equals(key)
                || "rnuseSandbox".equalsIgnoreCase(key)
                || "rnversion".equals(key)
                || "rnneednet".equals(key)
                || "rnforce".equals(key)
                || "rnentry".equals(key)
                || "rnpreload".equals(key)
                || "rnbasemd5".equals(key)
                || "rnbaseurl".equals(key)
                || "rnbaseassets".equals(key)
                || "hideBar".equalsIgnoreCase(key)
                || "barTranslucent".equalsIgnoreCase(key)
                || "hideShareButton".equalsIgnoreCase(key);
    }

    @Nullable
    public static Bundle uriToBundle(Uri uri) {
        if (uri == null || Uri.EMPTY.equals(uri)) {
            return null;
        }
        try {
            Bundle bundle = new Bundle();
            // When a parameter name repeats, getQueryParameter returns its first value, so one
            // entry with that value is stored. Any failure returns null, whereas uriToMap returns
            // an empty map.
            for (String paramsName : uri.getQueryParameterNames()) {
                if (isHyReactParams(paramsName)) {
                    continue;
                }
                bundle.putString(paramsName, uri.getQueryParameter(paramsName));
            }
            return bundle;
        } catch (Exception e) {
            return null;
        }
    }

    public static Map<String, String> uriToMap(Uri uri) {
        if (uri == null || Uri.EMPTY.equals(uri)) {
            return new HashMap<>();
        }
        try {
            Map<String, String> params = new HashMap<>();
            for (String paramsName : uri.getQueryParameterNames()) {
                if (isHyReactParams(paramsName)) {
                    continue;
                }
                MapUtils.put(params, paramsName, uri.getQueryParameter(paramsName));
            }
            return params;
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    /**
     * Returns defVal when the value is missing or empty. A present value counts only if it is
     * exactly "1" or "true", so "TRUE" or "yes" give false, not defVal.
     */
    public static boolean safelyParseBoolean(Uri uri, String key, boolean defVal) {
        if (uri == null || TextUtils.isEmpty(key)) {
            return defVal;
        }
        try {
            String val = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(val)) {
                return "1".equals(val) || "true".equals(val);
            }
        } catch (Exception e) {
            ReactLog.error(TAG, "safelyParseBoolean error:%s", e.getMessage());
        }
        return defVal;
    }

    public static String safelyParseString(Uri uri, String key, String defVal) {
        if (uri == null || TextUtils.isEmpty(key)) {
            return defVal;
        }
        try {
            final String val = uri.getQueryParameter(key);
            // An empty value is treated the same as a missing one and gives defVal.
            return TextUtils.isEmpty(val) ? defVal : val;
        } catch (Exception e) {
            ReactLog.error(TAG, "safelyParseString error:%s", e.getMessage());
        }
        return defVal;
    }
}
