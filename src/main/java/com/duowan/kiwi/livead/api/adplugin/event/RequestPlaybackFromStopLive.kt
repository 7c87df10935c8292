package com.duowan.kiwi.livead.api.adplugin.event

/**
 * <p>
 * 请求开始播放
 * </p>
 *
 * @param presenterId 主播id
 * @param delayTime 延迟时间
 *
 **/
data class RequestPlaybackFromStopLive(val presenterId: Long, val delayTime: Long)
