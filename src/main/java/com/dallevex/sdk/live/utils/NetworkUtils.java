package com.dallevex.sdk.live.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network facts for the media library: the IMSI as a number (0 when unknown or not permitted)
 * and the active network's ConnectivityManager type (NetworkMonitor.INVALID_TYPE when offline).
 */
public class NetworkUtils {

    public static long getImsi(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return Long.parseLong(tm.getSubscriberId());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getMyNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info == null ? NetworkMonitor.INVALID_TYPE : info.getType();
        } catch (Exception e) {
            return NetworkMonitor.INVALID_TYPE;
        }
    }
}
