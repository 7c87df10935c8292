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

class MediaCopyrightChecker(
    val room: GameRoom
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        room.media.interact.onInterceptMediaRefresh(object : MediaRefreshInterceptor {
            override fun intercept(context: Context, room: GameRoom): Boolean {
                // Returning true marks the refresh as intercepted after the toast. Returning false
                // leaves it unintercepted by this check.
                return if (ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().isCopyrightLimit) {
                    ToastUtil.showToastResId(R.string.media_copyright_limit)
                    true
                } else {
                    false
                }
            }

            // Priority 20 differs from the 10 used by DefaultLiveInfoChecker's interceptors. The
            // interact layer decides how the two values are ordered.
            override val priority: Int
                get() = 20
        })
        room.media.interact.onInterceptBitratePanel(object : BitratePanelInterceptor {
            override val priority: Int
                get() = 20

            override fun intercept(context: Context, room: GameRoom): Boolean {
                return if (ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().isCopyrightLimit) {
                    ToastUtil.showToastResId(R.string.media_copyright_limit)
                    true
                } else {
                    false
                }
            }
        })
        room.media.interact.onInterceptMediaPauseOrPlay(object : MediaPauseOrPlayInterceptor {
            override val priority: Int
                get() = 20

            // pendingToPlay is ignored, so while the limit is set, both pausing and resuming are
            // intercepted.
            override fun intercept(context: Context, room: GameRoom, pendingToPlay: Boolean): Boolean {
                return if (ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().isCopyrightLimit) {
                    ToastUtil.showToastResId(R.string.media_copyright_limit)
                    true
                } else {
                    false
                }
            }
        })
    }
}
