/*
 * Turns a ReadableMap into a string. A null map gives the text "null", and if toString throws, the
 * result is the exception's message, which may be null.
 */
package com.dallevex.oak.miniapp.legacy;

import com.facebook.react.bridge.ReadableMap;

/**
 * fix bug 需要的工具破类.
 */

@Deprecated
public class FixBugUtils {

    public static String convertToString(ReadableMap map) {
        if (map == null) {
            return "null";
        }

        try {
            return map.toString();
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
