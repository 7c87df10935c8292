/*
 * Turns connectivity broadcasts into onNetworkChange callbacks, and fires only when the active
 * network actually changes. onReceive reads the active NetworkInfo and passes it to
 * handleNetworkState, which sorts it into three cases: no network, not connected, or connected. In
 * the connected case, updateNetworkInfo compares the network with the last one seen.
 * lastNetworkInfo, lastWifiInfo and connected are static, so every receiver instance reads and
 * updates one shared record of the previous state.
 */
package com.dallevex.httpdns.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.duowan.kiwi.utils.SystemInfoUtils;

/**
 * ***************************************
 * <p>
 * Description : 广播接收器
 * <p>
 * ***************************************
 */
public class ConnectionReceiver extends BroadcastReceiver {

    public NetworkListener listener;

    public static NetworkInfo lastNetworkInfo;
    public static WifiInfo lastWifiInfo;

    /**
     * Starts true, so the first not-connected broadcast still notifies. After that it stops
     * repeated not-connected broadcasts from notifying again.
     */
    public static boolean connected = true;

    public interface NetworkListener {
        void onNetworkChange();
    }

    public ConnectionReceiver(NetworkListener networkListener) {
        this.listener = networkListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = null;
        try {
            info = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            // 获取失败时按无网络处理
        }

        handleNetworkState(context, info);
    }

    public void handleNetworkState(Context context, NetworkInfo info) {
        // With no active network, the saved state is cleared and the listener is notified on every
        // such broadcast.
        if (info == null) {
            lastNetworkInfo = null;
            lastWifiInfo = null;
            if (listener != null) {
                listener.onNetworkChange();
            }
        } else if (info.getDetailedState() != NetworkInfo.DetailedState.CONNECTED) {
            // Only the change from connected to a non-connected state clears the saved network and
            // notifies.
            if (connected) {
                lastNetworkInfo = null;
                lastWifiInfo = null;
                if (listener != null) {
                    listener.onNetworkChange();
                }
            }

            connected = false;
        } else {
            if (updateNetworkInfo(context, info)) {
                if (listener != null) {
                    listener.onNetworkChange();
                }
            }

            connected = true;
        }
    }

    public boolean updateNetworkInfo(Context context, NetworkInfo networkInfo) {

        boolean isWifi = (networkInfo.getType() == ConnectivityManager.TYPE_WIFI);

        if (isWifi) {
            WifiInfo wifiInfo = null;
            try {
                wifiInfo = SystemInfoUtils.getConnectionInfo((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
            }
            // If the Wi-Fi info is unreadable both now and before, the network counts as
            // unchanged. If only one side is null, the code falls through and counts it as a
            // change.
            if (wifiInfo == null && lastWifiInfo == null) {
                return false;
            }
            if (wifiInfo != null && lastWifiInfo != null) {
                // The same BSSID, SSID and network id mean nothing changed. A different BSSID
                // under the same SSID still returns true.
                if (objectsEqual(lastWifiInfo.getBSSID(), wifiInfo.getBSSID())
                        && objectsEqual(lastWifiInfo.getSSID(), wifiInfo.getSSID())
                        && (lastWifiInfo.getNetworkId() == wifiInfo.getNetworkId())) {
                    return false;
                }
            }
            lastWifiInfo = wifiInfo;
        } else {
            if (objectsEqual(lastNetworkInfo, networkInfo)) {
                return false;
            }

            // This check and the next treat two networks as the same when type and subtype match
            // and the extra info is either equal or null on both sides. Extra info on only one
            // side counts as a change.
            if (lastNetworkInfo != null && lastNetworkInfo.getExtraInfo() != null && networkInfo.getExtraInfo() != null
                    && objectsEqual(lastNetworkInfo.getExtraInfo(), networkInfo.getExtraInfo())
                    && lastNetworkInfo.getSubtype() == networkInfo.getSubtype()
                    && lastNetworkInfo.getType() == networkInfo.getType()) {
                return false;
            }

            if (lastNetworkInfo != null && lastNetworkInfo.getExtraInfo() == null && networkInfo.getExtraInfo() == null
                    && lastNetworkInfo.getSubtype() == networkInfo.getSubtype()
                    && lastNetworkInfo.getType() == networkInfo.getType()) {
                return false;
            }
            // Leaving Wi-Fi drops the saved WifiInfo, so a later Wi-Fi connection with readable
            // info reports a change.
            lastWifiInfo = null;
        }
        lastNetworkInfo = networkInfo;
        return true;

    }

    public final boolean objectsEqual(Object x, Object y) {
        // Returns true when both are null or when x.equals(y). A null x with a non-null y gives
        // false.
        return x == null && y == null || x != null && x.equals(y);
    }

}
