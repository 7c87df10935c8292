/*
 * Callback contract for playing skill voice and recording voice.
 */
package com.duowan.kiwi.accompany.api

interface VoiceListener {

    /**
     * 播放技能语音
     */
    fun playVoice()

    /**
     * 开始录音
     */
    fun startRecord()

    /**
     * 结束录音
     */
    fun stopRecord()
}
