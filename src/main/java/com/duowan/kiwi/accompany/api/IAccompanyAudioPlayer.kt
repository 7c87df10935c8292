package com.duowan.kiwi.accompany.api

/**
 * 陪玩语音介绍的播放器，同一时间只播放一个音频
 */
interface IAccompanyAudioPlayer {

    fun isPlaying(url: String): Boolean

    fun isPlaying(): Boolean

    fun release()

    /**
     * onPlayEnd在播放结束、出错或被停止时回调
     */
    fun restartPlayAudio(audioSource: String, onPlayEnd: () -> Unit)

    fun stopPlayAudio()
}
