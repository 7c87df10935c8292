/*
 * Wraps the simple list player for immersive big-card playback. Each start with a VideoShowItem
 * replaces the props map with that item's props, reports the vid and state 100 to
 * PlaybackStateHelper, and keeps the screen on. After initVideoPlayer creates the player, this
 * view registers itself for play-state and render-start callbacks. On PLAY or BUFFERING_PLAY it
 * sets the configured volume, then passes every status on to an optional outer listener. destroy
 * removes both registrations and drops the outer listener.
 */
package com.duowan.kiwi.hyvideoview.simple

import android.annotation.SuppressLint
import android.content.Context
import app.core.MapUtils
import app.core.PlaybackStateHelper
import app.core.ServiceCenter2
import app.core.VodDefinitionInfo
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.floatingvideo.data.Model
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance

/**
 * [BigCardListVideoView] 支持播放沉浸式视频
 */
@SuppressLint("ViewConstructor")
class BigCardListVideoView(context: Context, keepScreenOnSwitch: Boolean) : SimpleListVideoView(context), IVideoPlayer.IPlayStateChangeListener {
    /**
     * Props of the current item, replaced as a whole on each start(VideoShowItem), so keys from
     * the previous video do not carry over.
     */
    private val mProps = HashMap<String, String>()
    private var mIPlayStateChangeListener: IVideoPlayer.IPlayStateChangeListener? = null

    /**
     * Read once when the view is constructed, with 20 when the config gives no value; later config
     * changes reach only new views.
     */
    private val mDynamicVolumePercent = ServiceCenter2.getService(IDynamicConfigModule::class.java)
        .getInt("immerse_video_volume_percent", 20)

    override fun getProps(): Map<String, String> {
        // Inserts a traceid key when it is absent, so callers always find that key even if the
        // item's props lacked it.
        if (MapUtils.get(mProps, "traceid", null) == null) {
            MapUtils.put(mProps, "traceid", "")
        }
        return mProps
    }

    override fun start(hyVideoInfo: Model.VideoShowItem) {
        // Clearing before copying drops keys that the previous video had and the new one lacks.
        MapUtils.clear(mProps)
        MapUtils.putAll(mProps, hyVideoInfo.props)
        super.start(hyVideoInfo)
        PlaybackStateHelper.updateVid(hyVideoInfo.vid)
        PlaybackStateHelper.updateState(100)
        keepScreenOn(true)
    }

    override fun start(info: VodDefinitionInfo?) {
        super.start(info)
        keepScreenOn(true)
    }

    override fun startAd(info: VodDefinitionInfo?) {
        super.startAd(info)
        keepScreenOn(true)
    }


    override fun initVideoPlayer(vid: Long, momId: Long) {
        super.initVideoPlayer(vid, momId)
        //注册播放状态监听器进行业务控制视频播放时音量。
        iVideoPlayer?.run { setPlayStateChangeListener(this@BigCardListVideoView) }
        iVideoPlayer?.run { setOnVodRenderStartListener(this@BigCardListVideoView) }
    }

    /**
     * 不需要执行currentView?.keepScreenOn()方法
     */
    override fun needInitKeepOnScreen() = false

    override fun notifyPlayStateChange(playerStatus: IVideoPlayerConstance.PlayerStatus?, extra: Int) {
        //视频只有在播放状态才动态设置播放的音量（默认20%）
        if (playerStatus == IVideoPlayerConstance.PlayerStatus.BUFFERING_PLAY || playerStatus == IVideoPlayerConstance.PlayerStatus.PLAY) {
            // This runs on every PLAY or BUFFERING_PLAY callback, so a volume changed elsewhere is
            // set back on the next such status.
            setVolume(mDynamicVolumePercent)
        }
        // Forwarding happens after the volume step, so the outer listener sees the adjusted
        // volume; with no listener set, only the volume logic runs.
        mIPlayStateChangeListener?.notifyPlayStateChange(playerStatus, extra)
    }

    fun onPageVisible(visible: Boolean) {
        keepScreenOn(visible)
    }

    /**
     * Holds a single listener; a second call replaces the first.
     */
    fun setIPlayStateChangeListener(listener: IVideoPlayer.IPlayStateChangeListener) {
        mIPlayStateChangeListener = listener
    }

    override fun destroy() {
        super.destroy()
        iVideoPlayer?.removePlayStateChangeListener(this)
        iVideoPlayer?.removeVodRenderStartListener(this)
        // Clearing the outer listener stops late status callbacks from reaching the page after
        // destroy.
        mIPlayStateChangeListener = null
    }
}
