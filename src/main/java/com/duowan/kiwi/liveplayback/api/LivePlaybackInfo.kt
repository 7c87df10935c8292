/*
 * Holds one playback request: presenter pid, title, videos, seek position and flags for ads,
 * looping, refresh and end-live origin.
 */
package com.duowan.kiwi.liveplayback.api

import com.duowan.HUYA.VideoInfo

data class LivePlaybackInfo @JvmOverloads constructor(val pid: Long = 0L,
                            val title: String = "",
                            val videoInfo: List<VideoInfo> = emptyList(),
                            val seekTime: Long = 0L,
                            val showAd: Boolean = false,
                            val isLoop: Boolean = false,
                            val ignoreAd: Boolean = false,
                            val isRefresh: Boolean = false,
                            val isFromEndLive: Boolean = false)
