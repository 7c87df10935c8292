/*
 * Plays one audio URL at a time through PitayaAudioPlayerCore and runs the caller's end callback
 * at most once. The map holds the current URL and its callback, so a non-empty map means something
 * is playing.
 */
package com.duowan.kiwi.accompany.api.player

import android.annotation.SuppressLint
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.accompany.api.IAccompanyAudioPlayer

@SuppressLint("AvoidJavaCollection")
class PitayaAudioPlayer : IAccompanyAudioPlayer {

    companion object {
        const val TAG = "AccompanyAudioPlayer"
    }

    /**
     * Removing the entry before invoking it keeps a callback from running twice.
     */
    private val mPlayerCore = PitayaAudioPlayerCore { url->
        val action = map.remove(url)
        action?.invoke()
    }

    // 正在播放的音频地址 -> 播放结束回调
    private val map = mutableMapOf<String, () -> Unit>()

    override fun isPlaying(url: String): Boolean {
        return url.isNotEmpty() && map[url] != null
    }

    override fun isPlaying(): Boolean {
        return map.isNotEmpty()
    }

    override fun release() {
        mPlayerCore.release()
    }

    override fun restartPlayAudio(audioSource: String, onPlayEnd: () -> Unit) {
        if (audioSource.isEmpty()) {
            onPlayEnd.invoke()
            return
        }

        // Asking for the URL that is already playing does nothing, and the new onPlayEnd is
        // dropped.
        if (isPlaying(audioSource)) {
            return
        }
        // Stopping makes the core report and clear the old source; the core ignores a new source
        // while one is still set.
        stopPlayAudio()
        map[audioSource] = onPlayEnd
        try {
            mPlayerCore.restartPlayerAudio(audioSource)
        } catch (e: Exception) {
            KLog.info(TAG, "restartPlayAudio media player error")
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, e)
            }
            // A failed start still runs the caller's callback.
            map.remove(audioSource)?.invoke()
        }
    }

    override fun stopPlayAudio() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "stopPlayAudio")
        }
        mPlayerCore.stopPlay()
    }

}
