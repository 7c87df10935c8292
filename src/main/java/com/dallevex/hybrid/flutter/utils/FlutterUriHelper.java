/*
 * Reads query parameters from android.net.Uri values and copies them into a Bundle or a Map. It
 * guards against null and opaque URIs, because Uri's query methods throw
 * UnsupportedOperationException on opaque ones. checkNotNull maps both cases to Uri.EMPTY, which
 * the getter and the converters then treat as no result.
 */
package com.dallevex.hybrid.flutter.utils;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dallevex.hybrid.flutter.HYFLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FlutterUriHelper {
    public static final String TAG = "FlutterUriHelper";
    /**
     * Only these two exact strings count as true in safelyParseBoolean, and the match is
     * case-sensitive.
     */
    public static final String SYM_NUM_TRUE = "1";
    public static final String SYM_TRUE = "true";

    /**
     * Returns the uri if it is hierarchical, otherwise {@link Uri#EMPTY}.
     */
    public static Uri checkNotNull(final Uri uri) {
        if (uri == null || uri.isOpaque()) {
            HYFLog.error(TAG, "uri is not opaque %s", uri);
            return Uri.EMPTY;
        }
        return uri;
    }

    public static String getQueryParameter(Uri uri, String key) {
        uri = checkNotNull(uri);
        if (uri == null || Uri.EMPTY.equals(uri)
                || TextUtils.isEmpty(key) || uri.isOpaque()) {
            return null;
        }
        return uri.getQueryParameter(key);
    }

    public static boolean safelyParseBoolean(Uri uri, String key, boolean defValue) {
        boolean safetyResult = defValue;
        if (uri == null || TextUtils.isEmpty(key) || uri.isOpaque()) {
            return safetyResult;
        }
        String result = uri.getQueryParameter(key);
        // Any other value, including "false" or "TRUE", returns defValue unchanged.
        if (!TextUtils.isEmpty(result) && (SYM_NUM_TRUE.equals(result) || SYM_TRUE.equals(result))) {
            safetyResult = true;
        }
        return safetyResult;
    }

    public static String safelyParseString(Uri uri, String key, String defValue) {
        String safetyResult = defValue;
        if (uri == null || TextUtils.isEmpty(key) || uri.isOpaque()) {
            return safetyResult;
        }
        String result = uri.getQueryParameter(key);
        // An empty value, such as b in "?a=1&b=", counts as absent and keeps defValue.
        if (!TextUtils.isEmpty(result)) {
            safetyResult = result;
        }
        return safetyResult;
    }

    public static Bundle toBundleFromUri(Uri uri) {
        uri = checkNotNull(uri);
        // A null or opaque input therefore yields null rather than an empty Bundle.
        if (uri == null || Uri.EMPTY.equals(uri)) {
            return null;
        }
        Bundle result = new Bundle();
        // getQueryParameter returns the first decoded value, so a repeated name as in "?x=1&x=2"
        // stores "1".
        Set<String> names = uri.getQueryParameterNames();
        for (String name : names) {
            result.putString(name, uri.getQueryParameter(name));
        }
        return result;
    }

    public static Map<String, Object> toMapFromUri(Uri uri) {
        uri = checkNotNull(uri);
        // As with the Bundle, null or opaque input gives null, while a hierarchical URI without a
        // query gives an empty map.
        if (uri == null || Uri.EMPTY.equals(uri)) {
            return null;
        }
        Map<String, Object> result = new HashMap<>();
        if (uri.isOpaque()) {
            return result;
        }
        Set<String> names = uri.getQueryParameterNames();
        for (String name : names) {
            result.put(name, uri.getQueryParameter(name));
        }
        return result;
    }
}
