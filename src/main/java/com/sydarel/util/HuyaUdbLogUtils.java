package com.sydarel.util;

import android.util.Log;

/**
 * Stand-in for the sign-in SDK's log helper (com.sydarel.util), which no registry serves; lines go
 * to the system log.
 */
public class HuyaUdbLogUtils {

    public static void dString(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void dStringIgnoreisForbidLog(String tag, String msg) {
        Log.d(tag, msg);
    }
}
