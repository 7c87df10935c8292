/*
 * Abstract audio player for skills: plays a URL with a listener, stops playback, and reports
 * overall or per-URL playing state.
 */
package com.dallevex.pitaya.accompany.orderstatus

/**
 * 大神技能 播放音频Util
 */
abstract class MasterSkillHost {

    abstract fun startPlayAudio(audioUrl: String, listener: () -> Unit)

    abstract fun stopPlaying()

    abstract fun isPlayingAudio(): Boolean

    abstract fun isPlayingAudio(audioUrl: String): Boolean

}
