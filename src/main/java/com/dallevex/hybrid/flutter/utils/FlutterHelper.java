/*
 * Reads typed values out of loosely typed Object maps, such as decoded channel arguments. Each
 * getter returns its default, or null for arrays, when the key is empty or the object is not a
 * Map. It also catches the exception that a wrong-typed or missing value causes, printing the
 * stack trace and keeping the default.
 */
package com.dallevex.hybrid.flutter.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

public final class FlutterHelper {

    public static Map<String, Object> safelyConvertToMap(Object from) {
        Map<String, Object> map = null;
        try {
            if (from instanceof Map) {
                // The cast is unchecked, so keys and values are not verified here, and a mismatch
                // only surfaces when entries are read.
                map = (Map<String, Object>) from;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    public static boolean safelyParseBoolean(Object object, String key, boolean defValue) {
        boolean result = defValue;
        if (TextUtils.isEmpty(key) || !(object instanceof Map)) {
            return result;
        }
        try {
            // A missing key unboxes null and throws, as does a non-Boolean value; both cases leave
            // defValue.
            result = (boolean) ((Map) object).get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String safelyParseString(Object object, String key, String defValue) {
        String result = defValue;
        if (TextUtils.isEmpty(key) || !(object instanceof Map)) {
            return result;
        }
        try {
            // A missing key or null value leaves defValue in place.
            Object value = ((Map) object).get(key);
            if (value != null) result = (String) value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int safelyParseInt(Object object, String key, int defValue) {
        int result = defValue;
        if (TextUtils.isEmpty(key) || !(object instanceof Map)) {
            return result;
        }
        try {
            // Only an Integer unboxes here; a Long or Double value throws ClassCastException, and
            // defValue is kept.
            result = (int) ((Map) object).get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static ArrayList safelyParseArray(Object object, String key) {
        if (TextUtils.isEmpty(key) || !(object instanceof Map)) {
            return null;
        }
        ArrayList result = null;
        try {
            // A List that is not an ArrayList fails the cast, and null is returned.
            result = (ArrayList) ((Map) object).get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


}
