/*
 * Reads a string field from a JSONObject, returning defVal and logging the exception when the key
 * is missing, json is null, or the lookup otherwise throws.
 */
package com.dallevex.hybrid.react.utils;

import com.dallevex.hybrid.react.ReactLog;

import org.json.JSONObject;

public final class ReactJsonHelper {
    public static final String TAG = "ReactJsonHelper";

    public static String getString(JSONObject json, String key, String defVal) {
        try {
            String val = json.getString(key);
            return val;
        } catch (Exception e) {
            ReactLog.error(TAG, "%s", e);
            return defVal;
        }
    }


}
