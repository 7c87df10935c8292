package com.duowan.live.receiver;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;

import app.core.HeadsetPlugEvent;

/**
 * Wired headset plugs and bluetooth headset connections while live: each change is sent as a
 * HeadsetPlugEvent.
 */
public class HeadsetPlugReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (AudioManager.ACTION_HEADSET_PLUG.equals(action) && intent.hasExtra("state")) {
            // state 0 unplugged, 1 plugged
            boolean connected = intent.getIntExtra("state", 0) == 1;
            L.info("HeadsetPlugReceiver", "wired headset connected=" + connected);
            ArkUtils.send(new HeadsetPlugEvent(connected));
        } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
            // connecting and disconnecting are passed over
            if (state == BluetoothProfile.STATE_CONNECTED || state == BluetoothProfile.STATE_DISCONNECTED) {
                boolean connected = state == BluetoothProfile.STATE_CONNECTED;
                L.info("HeadsetPlugReceiver", "bluetooth headset connected=" + connected);
                ArkUtils.send(new HeadsetPlugEvent(connected));
            }
        }
    }
}
