/*
 * Lets the holder expose the current player's RefInfo, or null.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer

import com.duowan.ark.util.ref.data.RefInfo

/**
 * 提供KiwiVideoPlayer内部RefInfo相关信息
 */
internal interface IKiwiVideoPlayerListener {

    fun getCurrentPlayerRefInfo(): RefInfo?

}
