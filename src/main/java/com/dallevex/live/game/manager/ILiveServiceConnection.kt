/*
 * Callback contract told when a live service binder connects or disconnects.
 */
package com.dallevex.live.game.manager

import android.os.IBinder

interface ILiveServiceConnection {
    fun onLiveConnected(binder: IBinder?)
    fun onLiveDisconnected()
}
