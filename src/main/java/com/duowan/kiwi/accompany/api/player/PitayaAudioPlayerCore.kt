/*
 * Wraps one lazily created MediaPlayer that plays a single source and reports that source through
 * listener when it completes, errors or is stopped. playingSource is empty while idle.
 * restartPlayerAudio does nothing while it is set, so callers stop first; stopPlay clears it.
 * release frees the player, logging any failure.
 */
package com.duowan.kiwi.accompany.api.player

import android.media.MediaPlayer
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import java.io.IOException

internal class PitayaAudioPlayerCore(private val listener: (String) -> Unit) {

    companion object {
        const val TAG = "AudioPlayerCore"
    }

    private val mMediaPlayer by lazy { MediaPlayer() }

    private var playingSource = ""

    fun release(){
        try {
            mMediaPlayer.release()
        } catch (e: Exception) {
            KLog.error(TAG, "release fail:${e.message}")
        }
    }

    /**
     * An exception thrown here reaches PitayaAudioPlayer, which removes and runs the pending
     * callback.
     */
    @Throws(IOException::class)
    fun restartPlayerAudio(audioSource: String) {
        // A call while a source is still set returns silently, without playing or reporting.
        if (playingSource.isEmpty()) {
            mMediaPlayer.apply {
                // reset puts the player back in the idle state so setDataSource is allowed after
                // an earlier stop or completion.
                reset()
                setDataSource(audioSource)
                // The source is set before preparation finishes, so stopPlay can still report it
                // while it loads.
                playingSource = audioSource
                setOnPreparedListener {
                    mMediaPlayer.start()
                }
                // prepareAsync returns before the audio is ready; playback starts in the prepared
                // listener.
                prepareAsync()
                setOnCompletionListener {
                    // The listener runs before playingSource is cleared, in the same order that
                    // stopPlay uses.
                    listener.invoke(audioSource)
                    playingSource = ""
                }
                setOnErrorListener { mp, what, extra ->
                    listener.invoke(audioSource)
                    playingSource = ""
                    // Returning true keeps MediaPlayer from also calling the completion listener.
                    true
                }
            }
        }
    }

    fun stopPlay() {
        try {
            // Does nothing while idle, so a repeated stop fires no callback.
            if (playingSource.isNotEmpty()) {
                mMediaPlayer.apply {
                    // Failures here are caught and logged; the player is then reset, the listener
                    // invoked and playingSource cleared.
                    pause()
                    stop()
                }
                listener.invoke(playingSource)
                playingSource = ""
            }
        } catch (e: Exception) {
            KLog.info(TAG, "stopPlayAudio media player to stop error")
            // When pause or stop throws, the source is still set, so it is cleared and then
            // reported once.
            runCatching { mMediaPlayer.reset() }
            val source = playingSource
            if (source.isNotEmpty()) {
                playingSource = ""
                listener.invoke(source)
            }
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, e)
            }
        }
    }
}
