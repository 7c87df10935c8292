/*
 * Wraps AudioPlayerCore and tracks active audio in map, which links each source to its end
 * callback. A source counts as playing while its entry exists, whether or not it is paused. The
 * core reports completion, error or stop through the lambda given to it; that lambda removes the
 * entry and runs its callback, so each callback runs at most once. restartPlayAudio stops the
 * current audio before registering and starting the new source.
 */
package com.duowan.biz.util.audio

import android.annotation.SuppressLint
import android.media.MediaPlayer

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog

/**
 * 1、异常做了捕获（外部不捕获异常）
 * 2、使用isPlaying()判断当前是否在播放
 * 播放采取回调模式 回调中存在的表示正在播放
 */

@SuppressLint("AvoidJavaCollection")
class AudioPlayer : IAudioPlayer {
    companion object {
        const val TAG = "AudioPlayer"
    }

    /**
     * 音频播放出错或者完成的时候回调
     */
    private val mPlayerCore = AudioPlayerCore {
        // map is declared below this field, but the lambda reads it only when the core calls back,
        // which happens after construction.
        map.remove(it)?.let {
            it()
        }
    }

    /**
     * 暂停播放
     */
    override fun pause() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "pause")
        }
        if (!isPlaying()) return
        mPlayerCore.pause()
    }

    /**
     * 重新开始播放，同一个音频只能播放一次 ，isPlaying
     */
    override fun restartPlayAudio(audioSource: String, onPlayEnd: () -> Unit) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "restartPlayAudio")
        }
        // An empty source ends at once: onPlayEnd runs and nothing starts.
        if (audioSource.isEmpty()) {
            onPlayEnd()
            return
        }
        if (isPlaying(audioSource)) return//多次调用，仅会在首次调用的时候生效
        // Stopping fires the previous callback through the core listener; for example, playing "a"
        // and then restarting with "b" runs a's callback and leaves only b in map.
        stopPlayAudio()
        // Registered before starting so the core listener can find the callback when playback ends
        // or fails.
        map[audioSource] = onPlayEnd
        try {
            mPlayerCore.restartPlayerAudio(audioSource)
        } catch (e: Exception) {
            KLog.info(TAG, "restartPlayAudio media player error")
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, e)
            }
            //播放异常进行错误处理
            map.remove(audioSource)?.let {
                it()
            }
        }

    }

    override fun setOnStartListener(listener: ((MediaPlayer, String) -> Unit)?) {
        mPlayerCore.onStartListener = listener
    }

    /**
     * 释放播放器资源
     */
    override fun release() {
        mPlayerCore.release()
    }

    /**
     * 继续播放某一个已经暂停过的音频
     */
    override fun resumePlay(audioSource: String) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "resumePlay")
        }
        if (audioSource.isEmpty()) return
        // A paused source keeps its entry, so this check passes; the core then also checks that
        // the source matches its own.
        if (!isPlaying(audioSource)) return
        mPlayerCore.resumePlay(audioSource)
    }

    /**
     * 停止播放
     */
    override fun stopPlayAudio() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "stopPlayAudio")
        }
        mPlayerCore.stopPlay()//无播放资源，停止播放不做处理
    }

    override fun isPlaying(): Boolean {
        // Also true while paused, since pause keeps the entries.
        return map.isNotEmpty()
    }

    /**
     * 播放中的音频
     *  地址：音频播放结束回调
     */
    private val map = mutableMapOf<String, () -> Unit>()

    override fun isPlaying(url: String): Boolean = url.isNotEmpty() && map[url] != null

    /**
     * 新增回调
     */
    fun setOnPlayEndCallback(url: String, callback: () -> Unit) {
        // For a source that is not playing, the callback runs immediately instead of being stored.
        if (isPlaying(url)) {
            map[url] = callback
        } else {
            callback()
        }
    }

    /**
     * 获取回调
     */
    fun getOnPlayEndCallback(url: String): (() -> Unit)? {
        return map[url]
    }
}
