/*
 * Static helpers that read strings from ActionParams, substituting a default for null or the
 * literal text "null". The two-argument reader uses "" as that default, and the ignore-case reader
 * retries once with a lowercased key.
 */
package com.duowan.kiwi.springboard.api;

import android.text.TextUtils;

import com.dallevex.mtp.utils.StringUtils;

import app.core.ActionParams;

public class ActionParamUtils {

    public static String getNonNullStringIgnoreCase(ActionParams params, String key) {
        String value = getNotNullString(params, key);
        // The retry happens only when the exact key gives null or empty. For example, key
        // "liveUid" absent but "liveuid" present returns the lowercase entry.
        if (StringUtils.isNullOrEmpty(value)) {
            value = getNotNullString(params, key.toLowerCase());
        }
        return value;
    }


    public static String getNotNullString(ActionParams actionParams, String key) {
        return getNotNullString(actionParams, key, "");
    }

    public static String getNotNullString(ActionParams actionParams, String key, String defaultValue) {
        if (actionParams == null || key == null) {
            return defaultValue;
        }

        String value = actionParams.getString(key, defaultValue);
        // For example, a stored value "null" with default "" comes back as "".
        if (value == null || TextUtils.equals(value, "null")) {
            value = defaultValue;
        }
        return value;
    }
}
