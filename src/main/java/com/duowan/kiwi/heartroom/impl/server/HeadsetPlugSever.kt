/*
 * Watches wired and Bluetooth headset broadcasts and forwards one boolean to a single process-wide
 * listener: true when a headset disconnects and false when one connects. The receiver, the
 * listener and the registration flag all live in the object, so every caller shares them. Events
 * that arrive while no listener is set are dropped. Repeated register or unregister calls are
 * ignored through isRegistered.
 */
package com.duowan.kiwi.heartroom.impl.server

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.utils.SystemInfoUtils

object HeadsetPlugSever {

    const val TAG = "HeadsetPlugSever"

    /**
     * Prevents double registration. Unregister clears it only when a receiver instance exists.
     */
    @JvmField
    var isRegistered = false
    @JvmField
    var mHeadsetPlugReceiver: HeadsetPlugReceiver? = null

    @JvmField
    var mHeadsetPlugListener: HeadsetPlugListener? = null

    /**
     * Replaces any earlier listener. Passing null silences notifications but leaves the receiver
     * registered.
     */
    fun setHeadSetListener(listener: HeadsetPlugListener?) {
        mHeadsetPlugListener = listener
    }

    fun register() {
        // Each registration builds a fresh receiver on the application context, so it keeps
        // running until unregister is called. Because ACTION_HEADSET_PLUG is sticky, the current
        // wired state is delivered soon after registering.
        if (!isRegistered) {
            val filter = IntentFilter()
            mHeadsetPlugReceiver = HeadsetPlugReceiver()
            filter.addAction(Intent.ACTION_HEADSET_PLUG)
            filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
            BaseApp.gContext.registerReceiver(mHeadsetPlugReceiver, filter)
            KLog.info(TAG, "mHeadsetPlugReceiver register")
            isRegistered = true
        }
    }

    fun unregister() {
        if (isRegistered) {
            // The receiver reference is kept after unregistering, and the next register call
            // replaces it.
            if (mHeadsetPlugReceiver != null) {
                BaseApp.gContext.unregisterReceiver(mHeadsetPlugReceiver!!)
                KLog.info(TAG, "mHeadsetPlugReceiver unregister")
                isRegistered = false
            }
        }
    }

    fun toDealWithSpeaker(isOpen: Boolean) {
        mHeadsetPlugListener?.onHeadsetPlug(isOpen)
    }


    class HeadsetPlugReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action: String? = intent?.action

            // The Bluetooth intent's extras are ignored; the HEADSET profile state is queried
            // instead. States other than connected or disconnected, such as connecting, send
            // nothing.
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED == action) {
                val blueadapter : BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
                if (Build.VERSION.SDK_INT < 14) {
                    return
                }

                val a2dp : Int = SystemInfoUtils.getProfileConnectionState(blueadapter, BluetoothProfile.HEADSET)
                if (BluetoothProfile.STATE_CONNECTED == a2dp) {
                    toDealWithSpeaker(false)
                    KLog.info(TAG, "耳机连接 ，内放")
                }

                if (a2dp == BluetoothProfile.STATE_DISCONNECTED) {
                    toDealWithSpeaker(true)
                    KLog.info(TAG, "耳机断开 ，外放")
                }
            } else if (Intent.ACTION_HEADSET_PLUG == action && intent!!.hasExtra("state")) {
                // A state of 0 means unplugged and 1 means plugged. Any other value sends nothing,
                // and a missing extra skips this branch entirely.
                if (intent.getIntExtra("state", 0) == 0) {
                    toDealWithSpeaker(true)
                    KLog.info(TAG, "耳机断开 ，外放")
                } else if (intent.getIntExtra("state", 0) == 1) {
                    toDealWithSpeaker(false)
                    KLog.info(TAG, "耳机连接 ，内放")
                }
            }
        }
    }

    /**
     * Called on the main thread with true on disconnect and false on connect.
     */
    interface HeadsetPlugListener {
        fun onHeadsetPlug(isPlug: Boolean)
    }
}
