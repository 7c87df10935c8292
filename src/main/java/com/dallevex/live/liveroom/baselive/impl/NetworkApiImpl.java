/*
 * Watches connectivity change events from the Ark event bus and shows a toast when the connection
 * type switches between Wi-Fi and mobile. onCreate registers for the events. onNetworkAvailable
 * either marks a loss and re-checks one second later, or checks at once. onDestroy cancels any
 * pending check before unregistering.
 */
package com.dallevex.live.liveroom.baselive.impl;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.module.NetworkChangeEvent;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.dallevex.live.liveroom.baselive.api.NetWorkApi;
import com.dallevex.live.service.IManager;

import app.core.NetworkUtils2;

/**
 * networkApi实现
 */
public class NetworkApiImpl extends IManager implements NetWorkApi {

    private final int NET_STATE_WIFI = 1;
    private final int NET_STATE_MOBILE = 2;
    private final int NET_STATE_NET_DISCONNECT = 3;

    /**
     * Starts at 0, which matches no state, so the first check that finds a connection shows its
     * toast.
     */
    public int networkState = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    public Runnable delayedCheck = new Runnable() {
        @Override
        public void run() {
            checkNetworkState();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkValue.gMainHandler.removeCallbacks(delayedCheck);
        ArkUtils.unregister(this);
    }

    public final void checkNetworkState() {
        if (NetworkUtils2.isWifiConnected(ArkValue.gContext)) {
            if (networkState != NET_STATE_WIFI) {
                ToastUtil3.show(2131823313);
            }
            networkState = NET_STATE_WIFI;
        }
        // If neither Wi-Fi nor mobile is connected, networkState keeps its value, so it stays at
        // the disconnect mark set by onNetworkAvailable.
        if (NetworkUtils2.isMobileConnected(ArkValue.gContext)) {
            if (networkState != NET_STATE_MOBILE) {
                ToastUtil3.show(2131823314);
            }
            networkState = NET_STATE_MOBILE;
        }
    }

    @IASlot
    public void onNetworkAvailable(NetworkChangeEvent event) {
        // Removing first keeps at most one delayed check queued when events arrive quickly.
        ArkValue.gMainHandler.removeCallbacks(delayedCheck);
        if(!event.isAvailable()) {
            networkState = NET_STATE_NET_DISCONNECT;
            ArkValue.gMainHandler.postDelayed(delayedCheck, 1000);
        } else {
            checkNetworkState();
        }
    }
}
