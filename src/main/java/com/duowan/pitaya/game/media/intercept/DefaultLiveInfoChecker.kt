/*
 * When the lifecycle owner is created, registers three interceptors with the room's media
 * interaction layer: for opening the bitrate panel, for refreshing media, and for pause or play.
 * Each one reads the current live info from ILiveInfoModule when it is called. If playback is not
 * permitted, it shows a toast and returns true to intercept; otherwise it returns false. All three
 * use priority 10. Registration happens only in onCreate, so the observer must be added to a
 * lifecycle before any check applies.
 */
package com.duowan.pitaya.game.media.intercept

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.ServiceCenter2
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.pitaya.game.media.interact.bitrate.BitratePanelInterceptor
import com.duowan.pitaya.game.media.interact.pause.MediaPauseOrPlayInterceptor
import com.duowan.pitaya.game.media.interact.refresh.MediaRefreshInterceptor
import com.duowan.pitaya.game.room.GameRoom

class DefaultLiveInfoChecker(
    private val room: GameRoom
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        room.media.interact.onInterceptBitratePanel(object : BitratePanelInterceptor {
            override val priority: Int
                get() = 10

            override fun intercept(context: Context, room: GameRoom): Boolean {
                val liveInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo()
                return when {
                    !liveInfo.isLiving || !liveInfo.isBeginLiving -> {
                        ToastUtil.showToastResId(R.string.media_copyright_hint)
                        true
                    }
                    // Reached only for a stream that is live and has begun. A stream that is not
                    // allowed to play gets a separate message from one that is offline.
                    ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().isNotAllowPlay -> {
                        ToastUtil.showToastResId(R.string.live_info_copyright_not_allow_play)
                        true
                    }
                    else -> false
                }
            }
        })
        // Refresh does not test the live state. It blocks only on isNotAllowPlay.
        room.media.interact.onInterceptMediaRefresh(object : MediaRefreshInterceptor {
            override val priority: Int
                get() = 10

            override fun intercept(context: Context, room: GameRoom): Boolean {
                return if (ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().isNotAllowPlay) {
                    ToastUtil.showToastResId(R.string.live_info_copyright_not_allow_play)
                    true
                } else {
                    false
                }
            }
        })
        room.media.interact.onInterceptMediaPauseOrPlay(object : MediaPauseOrPlayInterceptor {
            override val priority: Int
                get() = 10

            // pendingToPlay is not read, so while isNotAllowPlay is set, both pausing and resuming
            // are intercepted.
            override fun intercept(context: Context, room: GameRoom, pendingToPlay: Boolean): Boolean {
                return if (ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().isNotAllowPlay) {
                    ToastUtil.showToastResId(R.string.live_info_copyright_not_allow_play)
                    true
                } else {
                    false
                }
            }
        })
    }
}
