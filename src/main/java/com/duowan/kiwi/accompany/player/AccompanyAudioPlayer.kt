/*
 * Plays one audio source at a time and invokes each caller's onPlayEnd callback when playback
 * completes, fails, is stopped, is released or is replaced by a new restart. AudioPlayerState
 * tracks which URL counts as playing, and AudioPlayerCore drives the MediaPlayer.
 * onPlayEndCallback holds the single pending callback and is cleared right after each invocation,
 * so it runs at most once.
 */
package com.duowan.kiwi.accompany.player

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.accompany.api.IAccompanyAudioPlayer

class AccompanyAudioPlayer : IAccompanyAudioPlayer {

    companion object {
        private val TAG = "AccompanyAudioPlayer"
    }

    private val mState = AudioPlayerState("")
    private val mPlayerCore = AudioPlayerCore()

    private var onPlayEndCallback: (() -> Unit)? = null

    override fun isPlaying(url: String): Boolean {
        return mState.isPlaying(url)
    }

    override fun release() {
        if (mState.isPlaying()) {
            onPlayEndCallback?.invoke()
            onPlayEndCallback = null
        }
        mPlayerCore.release()
        mState.onPlayEnd()
    }

    override fun restartPlayAudio(audioSource: String, onPlayEnd: () -> Unit) {
        // An empty source ends at once, without touching the player, the state or the pending
        // callback.
        if (audioSource.isEmpty()) {
            onPlayEnd()
            return
        }

        // The state switches first, so the earlier callback already sees the new source as
        // playing.
        mState.onPlayStart(audioSource)

        // A callback still pending from an earlier source fires before it is replaced.
        val previousCallback = onPlayEndCallback
        onPlayEndCallback = null
        previousCallback?.invoke()

        try {
            // Stored before the core starts, so the completion and error listener below finds it.
            this.onPlayEndCallback = onPlayEnd

            mPlayerCore.restartPlayerAudio(audioSource) {
                mState.onPlayEnd()

                onPlayEndCallback?.invoke()
                onPlayEndCallback = null
            }
        } catch (e: Exception) {
            KLog.info(TAG, "restartPlayAudio media player error")
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, e)
            }
            mState.onPlayEnd()

            onPlayEndCallback?.invoke()
            onPlayEndCallback = null
        }
    }

    override fun stopPlayAudio() {

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "stopPlayAudio")
        }

        // The callback fires only while something counts as playing; after a completion it is
        // already null.
        if (mState.isPlaying()) {
            onPlayEndCallback?.invoke()
            onPlayEndCallback = null
        }

        mPlayerCore.stopPlay()
        mState.onPlayEnd()
    }

    override fun isPlaying(): Boolean {
        return mState.isPlaying()
    }
}
