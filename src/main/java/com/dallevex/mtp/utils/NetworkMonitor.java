package com.dallevex.mtp.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * 监听系统网络变化，记录当前是否联网
 */
public class NetworkMonitor extends BroadcastReceiver {

    public volatile boolean mNetworkAvailable;

    public NetworkMonitor(Context context) {
        if (context == null) {
            return;
        }
        mNetworkAvailable = NetworkUtils.isNetworkAvailable();
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mNetworkAvailable = NetworkUtils.isNetworkAvailable();
    }
}
