/*
 * Declares a playback module for the current playback info, bitrate, playing state, playing vid
 * and link-refresh flag. Several of these can be observed by binding a receiver with a ViewBinder
 * and later unbinding that same receiver. It also fetches playback info for a presenter, plays the
 * next video and resets state.
 */
package com.duowan.kiwi.liveplayback.api

import com.duowan.ark.bind.ViewBinder

interface ILivePlaybackModule {

    // 当前微视频播放url信息
    fun <RECEIVER> bindLivePlaybackInfo(receiver: RECEIVER, binder: ViewBinder<RECEIVER, LivePlaybackInfo?>)
    fun <RECEIVER> unbindLivePlaybackInfo(receiver: RECEIVER)
    fun setLivePlaybackInfo(recordInfo: LivePlaybackInfo?)

    // 播放码率展示
    fun <RECEIVER> bindLivePlaybackBitrateInfo(receiver: RECEIVER, binder: ViewBinder<RECEIVER, Pair<Int?, String?>>)
    fun <RECEIVER> unbindLivePlaybackBitrateInfo(receiver: RECEIVER)
    fun setLivePlaybackBitrateInfo(bitrate: Int, bitrateName: String?)

    // 微视频播放状态标志
    fun <RECEIVER> bindIsPlaying(receiver: RECEIVER, binder: ViewBinder<RECEIVER, Boolean?>)
    fun <RECEIVER> unbindIsPlaying(receiver: RECEIVER)

    // 是否在播放微视频
    fun isPlaying(): Boolean
    fun setIsPlaying(isPlaying: Boolean)

    fun isPlaybackAfterAd(): Boolean
    fun setPlaybackAfterAd(playRecordAfterAd: Boolean)

    // 播放下一条微视频
    fun playNextVideo()
    // 记录正在播放的vid
    fun getPlayingVid(): Long
    fun setPlayingVid(vid: Long)

    // 是否正在刷新链接
    fun isRefreshingLivePlaybackInfo(): Boolean
    fun setIsRefreshingLivePlaybackInfo(isRefreshingRecordInfo: Boolean)
    val isAllowToFetchLivingInfo: Boolean

    fun fetchLivePlaybackInfo(presenterId: Long, ignoreAd: Boolean)
    /**
     * This overload adds the fromEndLivePush flag.
     */
    fun fetchLivePlaybackInfo(presenterId: Long, ignoreAd: Boolean, fromEndLivePush: Boolean)

    fun reset()
}
