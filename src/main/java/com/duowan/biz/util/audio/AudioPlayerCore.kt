/*
 * Drives one lazily created MediaPlayer and remembers the current source in playingSource, which
 * is empty when idle. restartPlayerAudio starts only while idle and prepares asynchronously.
 * Completion, error and stopPlay each pass the source to listener and reset playingSource; this is
 * how AudioPlayer learns that playback ended. pause and resumePlay act only while a source is set
 * and swallow player exceptions.
 */
package com.duowan.biz.util.audio

import android.media.MediaPlayer
import android.text.TextUtils

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog

import java.io.IOException

/**
 * 音频播放核心模块
 */

class AudioPlayerCore(
        private val listener: (url: String) -> Unit
) {

    var onStartListener: ((MediaPlayer, String) -> Unit)? = null

    /**
     * Created on first access, so calling release before any playback creates a player just to
     * release it.
     */
    private val mMediaPlayer:MediaPlayer by lazy {
        MediaPlayer()
    }

    /**
     * 暂停播放
     */
    fun pause() {
        if (playingSource.isEmpty()) return
        try {
            if (mMediaPlayer.isPlaying) {
                mMediaPlayer.pause()
            }
        } catch (e: Exception) {
            KLog.info(TAG, "pause media player to pause error")
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, e)
            }
        }
    }

    fun release() {
        try {
            mMediaPlayer.release()
        } catch (e: Exception) {
            KLog.error(TAG, "release fail:${e.message}")
        }
    }

    /**
     * 重新开始播放，同一个音频只能播放一次
     */
    @Throws(IOException::class)
    fun restartPlayerAudio(audioSource: String) {
        // While a source is set this call does nothing, so callers must call stopPlay first, as
        // AudioPlayer does.
        if (playingSource.isEmpty()) {
            mMediaPlayer.reset()
            // setDataSource may throw IOException to the caller; because it runs before
            // playingSource is set, the core stays idle after that failure.
            mMediaPlayer.setDataSource(audioSource)
            playingSource = audioSource
            // Playback starts only after asynchronous preparation finishes; onStartListener then
            // receives the player and the source.
            mMediaPlayer.setOnPreparedListener { mp ->
                mp.start()
                onStartListener?.invoke(mp, audioSource)
            }
            mMediaPlayer.prepareAsync()
            mMediaPlayer.setOnCompletionListener {
                listener(audioSource)
                playingSource = ""
            }
            mMediaPlayer.setOnErrorListener { _, _, _ ->
                listener(audioSource)
                playingSource = ""
                // Returning false makes MediaPlayer also call the completion listener, so listener
                // may receive the same source twice; AudioPlayer's map removal turns the second
                // call into a no-op.
                false
            }
        }
    }

    /**
     * 继续播放某一个已经暂停过的音频
     */
    fun resumePlay(audioSource: String) {
        if (playingSource.isEmpty()) return
        // Only the source that was paused can be resumed; a different source is ignored.
        if (!TextUtils.equals(audioSource, playingSource)) return
        try {
            if (!mMediaPlayer.isPlaying) {
                mMediaPlayer.start()
            }
        } catch (e: Exception) {
            KLog.info(TAG, "resumePlay media player to start error")
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, e)
            }
        }
    }

    /**
     * 停止播放
     */
    fun stopPlay() {
        try {
            if (playingSource.isNotEmpty()) {
                // Pause before stop; the listener runs and playingSource is cleared even if either
                // throws.
                try {
                    mMediaPlayer.pause()
                    mMediaPlayer.stop()
                } finally {
                    listener(playingSource)
                    playingSource = ""
                }
            }
        } catch (e: Exception) {
            KLog.info(TAG, "stopPlayAudio media player to stop error")
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, e)
            }
        }
    }

    private var playingSource = ""

    companion object {
        const val TAG = "AudioPlayerCore"
    }
}
