/*
 * Declares audio playback hooks that a concrete host supplies, checked per URL or overall.
 */
package com.duowan.kiwi.accompany.ui.orderstatus

abstract class MasterSkillHost {
    abstract fun isPlayingAudio(audioUrl: String): Boolean
    abstract fun isPlayingAudio(): Boolean
    abstract fun stopPlaying()
    abstract fun startPlayAudio(audioUrl: String, listener: () -> Unit)
}
