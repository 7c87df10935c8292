/*
 * Immutable record of a title, a VideoInfo list, a seek time and four playback flags; JvmOverloads
 * gives Java callers constructors that fill in the trailing defaults.
 */
package com.duowan.kiwi.livecommonbiz.api.bean

import com.duowan.HUYA.VideoInfo

data class LiveRecordInfo @JvmOverloads constructor(val title: String = "",
                          val videoInfo: List<VideoInfo> = emptyList(),
                          val seekTime: Long = 0,
                          val showAd: Boolean = false,
                          val isLoop: Boolean = false,
                          val ignoreAd : Boolean = false,
                          val isRefresh : Boolean = false)
