/*
 * Registers a receiver for wired headset plug and Bluetooth headset connection changes with the
 * app context. A flag keeps it registered at most once, and it is unregistered on request or when
 * the manager is destroyed.
 */
package com.dallevex.live.liveroom.baselive.impl;

import android.bluetooth.BluetoothHeadset;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.duowan.ark.ArkValue;
import com.duowan.live.receiver.HeadsetPlugReceiver;
import com.dallevex.live.liveroom.baselive.api.SystemApi;
import com.dallevex.live.service.IManager;

/**
 * systemApi实现
 */
public class SystemApiImpl extends IManager implements SystemApi {

    /**
     * 耳机，蓝牙插拔事件
     */
    public HeadsetPlugReceiver headsetReceiver = new HeadsetPlugReceiver();
    public boolean registered = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterHandsetEvent();
    }

    @Override
    public void registerHeadsetEvent() {
        // Repeat calls while registered return early, so registerReceiver is not called twice for
        // one receiver.
        if (registered) {
            return;
        }
        registered = true;
        // A previous unregister leaves the receiver null, so a fresh one is made here.
        if (headsetReceiver == null) {
            headsetReceiver = new HeadsetPlugReceiver();
        }
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        ArkValue.gContext.registerReceiver(headsetReceiver, filter);
    }

    @Override
    public void unRegisterHandsetEvent() {
        // The receiver is nulled after unregistering, so repeated calls cannot unregister twice.
        // registered is reset, so a later registerHeadsetEvent registers a new receiver.
        if (headsetReceiver != null && registered) {
            ArkValue.gContext.unregisterReceiver(headsetReceiver);
            headsetReceiver = null;
            registered = false;
        }
    }
}
