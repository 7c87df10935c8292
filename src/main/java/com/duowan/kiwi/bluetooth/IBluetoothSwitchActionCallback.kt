/*
 * Receives previous and next requests when the media-switch config allows.
 */
package com.duowan.kiwi.bluetooth

interface IBluetoothSwitchActionCallback {

    fun playPrevious()
    fun playNext()
}
