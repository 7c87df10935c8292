/*
 * Stamps the four standard status fields onto a result map, either with default error values or
 * with caller-supplied ones. Both wrap overloads delegate to realWrap, which returns the same map
 * object it filled in.
 */
package com.duowan.live.common.webview.jssdk.utils;

import com.duowan.auk.NoProguard;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils2;

public class WrapUtils {

    /**
     * Declares the same four keys as plain fields, with defaults matching the short wrap overload:
     * an empty message and detail, and code 0.
     */
    public static class Wrap implements NoProguard {
        public String status;
        public String err_msg = "";
        public String err_detail = "";
        public int err_code = 0;
    }

    public static Object wrap(Map<String, Object> datum, String status) {
        return realWrap(datum, status, "", "", 0);
    }

    public static Object wrap(Map<String, Object> datum, String status, String msg, String detail, int code) {
        return realWrap(datum, status, msg, detail, code);
    }

    /**
     * A null datum is replaced by a new HashMap, so callers always get a map back. Otherwise the
     * caller's own map is filled and returned, not a copy.
     */
    public static Object realWrap(Map<String, Object> datum, String status, String msg, String detail, int code) {

        if (datum == null) {
            datum = new HashMap<>();
        }

        MapUtils2.put(datum, "status", status);
        MapUtils2.put(datum, "err_msg", msg);
        MapUtils2.put(datum, "err_detail", detail);
        MapUtils2.put(datum, "err_code", code);

        return datum;
    }
}
