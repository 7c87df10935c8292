/*
 * Adds a live-status alert layer to the game media view when the owning lifecycle is created, and
 * changes what its "switch line" action does. OnStatusClickListenerFactory asks the default
 * factory for its listener and wraps the result in OnStatusClickListener. That wrapper forwards
 * every call to the default listener except switchLine, which opens the room's bitrate panel
 * instead.
 */
package com.duowan.pitaya.game.media.livestatus

import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameMediaBinding
import com.duowan.kiwi.status.api.AlertHelperType
import com.duowan.kiwi.status.api.AlertSwitcherListener
import com.duowan.kiwi.status.api.AlertSwitcherListenerFactory
import com.duowan.kiwi.status.api.BaseLiveStatus
import com.duowan.kiwi.status.api.ILiveStatusHelper
import com.duowan.kiwi.status.api.LifecycleLiveStatus
import com.duowan.pitaya.game.room.GameRoom

class GameLiveStatusPresenter(private val room: GameRoom,
                              private val mediaBinding: PitayaFragmentGameMediaBinding,
                              private val activity: Activity)
    : DefaultLifecycleObserver {

    /**
     * The status objects are built once per onCreate, and the alert helper is placed in the
     * binding's thirdFrame for the GAME_LIVE type.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val status = BaseLiveStatus()
        val liveStatus = LifecycleLiveStatus(owner, status)
        liveStatus.createAlertHelper(
            activity,
            AlertHelperType.GAME_LIVE,
            mediaBinding.thirdFrame,
            null,
            null,
            OnStatusClickListenerFactory(liveStatus.createDefaultAlertSwitcherListenerFactory())
        )
    }

    /**
     * This is an inner class so that the listeners it creates can reach the presenter's room.
     */
    inner class OnStatusClickListenerFactory(val defaultImpl: AlertSwitcherListenerFactory) : AlertSwitcherListenerFactory {
        override fun create(activity: Activity, alertHelperType: AlertHelperType, parent: FrameLayout, type: String?, callback: ILiveStatusHelper?): AlertSwitcherListener {
            val defaultSwitcherListener = defaultImpl.create(activity, alertHelperType, parent, type, callback)
            return this@GameLiveStatusPresenter.OnStatusClickListener(defaultSwitcherListener)
        }

    }

    /**
     * Kotlin `by` delegation passes all AlertSwitcherListener members to defaultImpl, so only
     * switchLine behaves differently.
     */
    inner class OnStatusClickListener(val defaultImpl: AlertSwitcherListener) :
        AlertSwitcherListener by defaultImpl {
        override fun switchLine() {
            room.media.interact.showBitratePanel()
        }

    }
}
