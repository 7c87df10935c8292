package com.duowan.kiwi.tvscreen.api

import com.dallevex.cast.control.Device
import com.duowan.ark.util.ref.data.RefInfo

const val CLICK_TOUPIN_CLOSE = "Click/toupin/Close"
const val CLICK_TOUPIN_CHANGE = "Click/toupin/Change"

/**
 * The casting (投屏) controls the TV screen view in the room calls: barrage on the TV, device
 * change, reconnect, stop, and the bitrate played on the TV.
 */
interface TVScreenApi {

    fun switchTVBarrage(isLive: Boolean, open: Boolean, refInfo: RefInfo?)

    fun changeTVDevices()

    fun reconnect()

    fun closeTVPlaying(refInfo: RefInfo?, extMap: Map<String, String>?)

    fun isNfTv(device: Device?): Boolean

    /**
     * True when the TV was asked to play the given bitrate.
     */
    fun changeRate(bitrate: Int, displayName: String?): Boolean

    /**
     * Asks the TV to play the video at the given definition; the callback runs before and after.
     */
    fun changeVodRate(bitrate: Int, displayName: String?, callback: ITVScreenCallback)
}
