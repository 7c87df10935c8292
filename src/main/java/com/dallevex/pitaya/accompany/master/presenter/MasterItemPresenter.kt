/*
 * Provides shared voice-sample playback for list items, tied to a lifecycle owner. playVoice
 * creates one player on first use and reuses it after that. A lifecycle observer stops playback on
 * pause and releases the player on destroy, so the next playVoice builds a fresh one.
 */
package com.dallevex.pitaya.accompany.master.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.duowan.ark.ArkUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.accompany.api.player.PitayaAudioPlayer
import com.dallevex.pitaya.accompany.util.MasterStatistic

/**
 * 陪陪列表条目公共行为
 */
open class MasterItemPresenter(lifecycle: LifecycleOwner) {

    /**
     * 播放试音
     *
     * @param voiceUrl 试音Url
     * @param onPlayEnd 试音播放结束回调
     */
    open fun playVoice(masterUid: Long, voiceUrl: String, onPlayEnd: () -> Unit) {
        // Recorded before the network check, so offline attempts are counted too.
        MasterStatistic.playVoice(masterUid)
        // When offline, the caller still receives onPlayEnd right after the toast.
        if (ArkUtils.networkAvailable()) {
            (player ?: PitayaAudioPlayer().also { player = it }).restartPlayAudio(
                voiceUrl,
                onPlayEnd
            )
        } else {
            ToastUtil.showToast("网络异常，请检查网络连接状态！")
            onPlayEnd()
        }
    }

    open fun stopVoice() {
        player?.stopPlayAudio()
    }

    private var player : PitayaAudioPlayer? = null

    init {
        lifecycle.lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                // Pausing only stops playback; the player is kept for reuse.
                stopVoice()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                player?.release()
                // Clearing the reference makes a later playVoice create a new player instead of
                // reusing the released one.
                player = null
            }
        })
    }
}
