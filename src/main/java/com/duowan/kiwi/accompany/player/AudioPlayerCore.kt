/*
 * Wraps a single MediaPlayer that is created on first use and reused across sources. Each restart
 * resets it, loads the source, prepares it asynchronously and starts it once it is prepared, then
 * reports completion or error through the given listener. stopPlay and release catch player
 * exceptions and log them.
 */
package com.duowan.kiwi.accompany.player

import android.media.MediaPlayer
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog

class AudioPlayerCore {

    companion object {
        private val TAG = "AudioPlayerCore"
    }

    private var mMediaPlayer: MediaPlayer? = null

    fun release() {
        try {
            mMediaPlayer?.release()
        } catch (e: Exception) {
            KLog.error(TAG, "release fail:${e.message}")
        }
    }

    fun restartPlayerAudio(audioSource: String, listener: () -> Unit) {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer()
        }

        // reset returns the player to the idle state that setDataSource requires, even while it is
        // playing.
        mMediaPlayer?.reset()
        mMediaPlayer?.setDataSource(audioSource)
        mMediaPlayer?.setOnPreparedListener { mMediaPlayer?.start() }
        mMediaPlayer?.prepareAsync()

        mMediaPlayer?.setOnCompletionListener { listener() }
        // Returning false marks the error as unhandled, so MediaPlayer also calls the completion
        // listener.
        mMediaPlayer?.setOnErrorListener { _, _, _ -> listener(); false }
    }

    fun stopPlay() {
        if (mMediaPlayer == null) {
            KLog.info(TAG, "stopPlay not work because media player is null")
            return
        }

        try {
            mMediaPlayer?.pause()
            mMediaPlayer?.stop()
        } catch (e: Exception) {
            KLog.info(TAG, "stopPlayAudio media player to stop error")
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, e)
            }
        }
    }

}
