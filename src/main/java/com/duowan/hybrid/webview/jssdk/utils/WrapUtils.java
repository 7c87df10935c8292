/*
 * Builds a result map by copying the caller's arguments and adding four entries: status, err_msg,
 * err_detail and err_code. The short wrap overload fills the error fields with empty strings and
 * zero, and both overloads go through realWrap.
 */
package com.duowan.hybrid.webview.jssdk.utils;

import com.duowan.auk.NoProguard;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public class WrapUtils {

    /**
     * A null args map yields a map holding only the four added entries. Copying into a new HashMap
     * leaves the caller's map unchanged.
     */
    public static Object realWrap(Map<String, Object> args, String status, String err_msg, String err_detail, int err_code) {
        HashMap<String, Object> hashMap;
        if (args == null) {
            hashMap = new HashMap<>();
        } else {
            hashMap = new HashMap<>(args);
        }
        MapUtils.put(hashMap, "status", status);
        MapUtils.put(hashMap, "err_msg", err_msg);
        MapUtils.put(hashMap, "err_detail", err_detail);
        MapUtils.put(hashMap, "err_code", err_code);

        return hashMap;
    }


    public static Object wrap(Map<String, Object> args, String status) {
        return wrap(args, status, "", "", 0);
    }


    public static Object wrap(Map<String, Object> args, String status, String err_msg, String err_detail, int err_code) {
        return realWrap(args, status, err_msg, err_detail, err_code);
    }


    /**
     * Field form of the same four entries, with the same defaults that the short wrap overload
     * supplies.
     */
    public static class Wrap implements NoProguard {
        public String status;
        public String err_msg = "";
        public String err_detail = "";
        public int err_code = 0;
    }
}
