/*
 * Receives plugged and unplugged events on BluetoothRegister's handler thread.
 */
package com.duowan.kiwi.bluetooth

interface IBluetoothStatusCallback {
    fun onPlugged()
    fun onUnplugged()
}
