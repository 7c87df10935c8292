/*
 * Shows the media refresh button in landscape and hides it otherwise, following orientation
 * changes until the lifecycle owner is destroyed. A click first lets the media model's refresh
 * interceptors veto the refresh, and the live controller refreshes the media only when none of
 * them intercepts. The click is counted either way. All of this is set up in onCreate, so the
 * presenter does nothing until it is added as an observer of a lifecycle.
 */
package com.duowan.pitaya.game.media.interact.refresh

import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameMediaBinding
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.live.api.ILiveComponent
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.pitaya.game.media.DefaultGameMediaModel
import com.duowan.pitaya.game.room.GameRoom
import com.duowan.pitaya.game.statistic.GameRoomStatistic
import app.core.ServiceCenter2
import com.dallevex.pitaya.mvp.rx.LifecycleConvert

class GameMediaRefreshPresenter(
    private val room: GameRoom,
    private val binding: PitayaFragmentGameMediaBinding,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        // The refresh button is only visible in landscape
        LifecycleConvert.bindLifecycle(room.base.onOrientationChanged(), owner, Lifecycle.Event.ON_DESTROY).subscribe {
            (it == Configuration.ORIENTATION_LANDSCAPE).so { binding.gameMediaRefresh.apply { visibility = View.VISIBLE } }
                ?: binding.gameMediaRefresh.run { visibility = View.GONE }
        }

        (room.base.orientation == Configuration.ORIENTATION_LANDSCAPE).so { binding.gameMediaRefresh.apply { visibility = View.VISIBLE } }
            ?: binding.gameMediaRefresh.run { visibility = View.GONE }
        binding.gameMediaRefresh.onSingleClick { view ->
            val interceptors = (room.media as DefaultGameMediaModel).mediaRefreshInterceptors
            // none stops at the first interceptor that returns true, so later interceptors are not
            // consulted. An empty list yields true and the refresh goes ahead.
            val intercept = interceptors.none { it.intercept(view.context, room) }
            if (intercept) {
                ServiceCenter2.getService(ILiveComponent::class.java).liveController.refreshMedia()
            }
            // Recorded even when an interceptor blocked the refresh.
            GameRoomStatistic.clickRefresh()
        }
    }

}
