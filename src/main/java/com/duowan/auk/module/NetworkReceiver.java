/*
 * Turns each received broadcast into a fresh network check. It reads availability from
 * NetworkUtils and stores it in the shared ArkProperties flag with notification. It then sends a
 * NetworkChangeEvent when a signal center exists.
 */
package com.duowan.auk.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.signal.SignalCenterApi;
import com.dallevex.mtp.utils.NetworkUtils;

public class NetworkReceiver extends BroadcastReceiver {

    public static final String TAG = "NetworkReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action is only logged, never checked, so availability is re-queried on
        // every broadcast.
        Boolean isAvailable = NetworkUtils.isNetworkAvailable();
        L.debug(TAG, "received broadcast: %s, networkAvailable: %s", intent.getAction(), isAvailable);

        ArkProperties.networkAvailable.setAndNotify(isAvailable);

        SignalCenterApi signalCenterApi = BaseApi.getSignalCenterApi();
        if (signalCenterApi != null) {
            signalCenterApi.send(new NetworkChangeEvent(isAvailable));
        }
    }
}
