/*
 * Receives play and pause requests on BluetoothRegister's handler thread.
 */
package com.duowan.kiwi.bluetooth

interface IBluetoothPlayActionCallback {
    fun onPause()
    fun onPlay()
}
