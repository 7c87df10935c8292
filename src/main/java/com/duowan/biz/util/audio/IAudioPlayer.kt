package com.duowan.biz.util.audio

import android.media.MediaPlayer

/**
 * 音频播放器
 */
interface IAudioPlayer {
    /**
     * 暂停播放
     */
    fun pause()
    /**
     * 重新开始播放
     */
    fun restartPlayAudio(audioSource: String,onPlayEnd: ()->Unit)
    /**
     * 释放播放器资源
     */
    fun release()
    /**
     * 继续播放某一个已经暂停过的音频
     */
    fun resumePlay(audioSource: String)
    /**
     * 设置开始播放的监听
     */
    fun setOnStartListener(listener: ((MediaPlayer, String) -> Unit)?)
    /**
     * 停止播放
     */
    fun stopPlayAudio()
    /**
     * 是否正在播放中
     */
    fun isPlaying():Boolean

    /**
     * 是否在播放对应的音频
     */
    fun isPlaying(url: String):Boolean
}
