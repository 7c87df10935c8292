/*
 * Reacts to any broadcast it is registered for by logging the action and asking NetworkModule to
 * refresh its availability and network type.
 */
package com.duowan.ark.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.duowan.ark.util.KLog;

import app.core.NetworkModule;

public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        KLog.debug("NetworkReceiver", "received broadcast: %s", intent.getAction());
        NetworkModule.refreshAvailability();
        NetworkModule.refreshNetworkType();
    }
}
