/*
 * A FrameLayout that owns a KiwiVideoPlayerProxy built with the default config, with looping
 * turned on and hardware decoding turned off. Each of the three constructors sets up the player in
 * the same way. They forward its play-state and progress callbacks to two nullable listener
 * properties. The callbacks read those properties when they fire, so callers can attach or swap
 * listeners at any time after construction, and an event is dropped while its listener is null.
 * Any change to player setup must be repeated in all three constructors.
 */
package com.dallevex.pitaya.videopage.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy

class VideoPageMediaPlayerView : FrameLayout {

    /**
     * One player per view, assigned in every constructor, so it is set once construction finishes.
     */
    val mPlayer: KiwiVideoPlayerProxy

    /**
     * Read each time the player reports a change, not captured when the view is built.
     */
    var mPlayStateChangeListener: IVideoPlayer.IPlayStateChangeListener? = null
    var mVideoProgressUpdateListener: IVideoPlayer.IVideoProgressChangeListener? = null

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * Used when the view is created from code.
     */
    constructor(context: Context) : super(context) {
        val config = IPlayerConfig.PlayerConfigBuilder().build()
        val player = KiwiVideoPlayerProxy(context, config)
        player.setLooper(true)
        player.setHardwareDecode(false) //decode
        player.setPlayStateChangeListener { playerStatus: IVideoPlayerConstance.PlayerStatus, msg: Int -> mPlayStateChangeListener?.notifyPlayStateChange(playerStatus, msg) }
        // Passes the current position in milliseconds, the duration and the percent through
        // unchanged.
        player.setOnProgressChangeListener { currentMillSecond: Long, duration: Long, percent: Double ->
            mVideoProgressUpdateListener?.onProgressChange(currentMillSecond, duration, percent)
        }
        mPlayer = player
    }

    /**
     * Used when the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val config = IPlayerConfig.PlayerConfigBuilder().build()
        val player = KiwiVideoPlayerProxy(context, config)
        player.setLooper(true)
        player.setHardwareDecode(false) //decode
        player.setPlayStateChangeListener { playerStatus: IVideoPlayerConstance.PlayerStatus, msg: Int -> mPlayStateChangeListener?.notifyPlayStateChange(playerStatus, msg) }
        player.setOnProgressChangeListener { currentMillSecond: Long, duration: Long, percent: Double ->
            mVideoProgressUpdateListener?.onProgressChange(currentMillSecond, duration, percent)
        }
        mPlayer = player
    }

    /**
     * Used for inflation with a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val config = IPlayerConfig.PlayerConfigBuilder().build()
        val player = KiwiVideoPlayerProxy(context, config)
        player.setLooper(true)
        player.setHardwareDecode(false) //decode
        player.setPlayStateChangeListener { playerStatus: IVideoPlayerConstance.PlayerStatus, msg: Int -> mPlayStateChangeListener?.notifyPlayStateChange(playerStatus, msg) }
        player.setOnProgressChangeListener { currentMillSecond: Long, duration: Long, percent: Double ->
            mVideoProgressUpdateListener?.onProgressChange(currentMillSecond, duration, percent)
        }
        mPlayer = player

    }

}
