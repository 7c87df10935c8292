/*
 * Shows a gift button for the room's current orientation and opens a fans order dialog when it is
 * tapped. Only the portrait button in the root layout shows for orientation 1, and only the
 * landscape button in the media layout shows for orientation 2. Both are updated again on each
 * orientation change until ON_DESTROY. A props expense center is also tied to the lifecycle: it
 * connects on start, disconnects on stop and is destroyed on destroy.
 */
package com.duowan.pitaya.game.gift

import android.app.Activity
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.core.ServiceCenter2
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.game.pitaya.R
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameBinding
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameMediaBinding
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.props.api.IPropsExpenseCenter
import com.duowan.kiwi.props.api.IPropsExpenseCenterView
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.pitaya.game.room.GameRoom
import com.duowan.pitaya.game.statistic.GameRoomStatistic
import com.dallevex.pitaya.mvp.rx.LifecycleConvert

class GameGiftPresenter(private val activity: Activity, private val room: GameRoom, private val rootBinding: PitayaFragmentGameBinding, private val mediaBinding: PitayaFragmentGameMediaBinding) : DefaultLifecycleObserver {

    /**
     * The view handed to the expense center only supplies the host activity; it is built once when
     * the presenter is constructed.
     */
    private val propCenter: IPropsExpenseCenter = ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getPropsExpenseCenter(object : IPropsExpenseCenterView {
        override fun getActivity(): Activity {
            return this@GameGiftPresenter.activity
        }
    }, 4)

    override fun onCreate(owner: LifecycleOwner) {
        // Sets initial visibility from the current orientation, because the change stream below
        // only covers later changes.
        rootBinding.gameGiftButton.apply { so(room.base.orientation == 1) { visibility = View.VISIBLE; this } ?: let { visibility = View.GONE } }
        mediaBinding.gameGiftButtonLandscape.apply { so(room.base.orientation == 2) { visibility = View.VISIBLE; this } ?: let { visibility = View.GONE } }
        // The subscription is bound to ON_DESTROY so the callback stops touching the bindings once
        // the owner is destroyed.
        LifecycleConvert.bindLifecycle(room.base.onOrientationChanged(), owner, Lifecycle.Event.ON_DESTROY).subscribe {
            rootBinding.gameGiftButton.apply { so(it == 1) { visibility = View.VISIBLE; this } ?: let { visibility = View.GONE } }
            mediaBinding.gameGiftButtonLandscape.apply { so(it == 2) { visibility = View.VISIBLE; this } ?: let { visibility = View.GONE } }
        }
        // Shared by both buttons so portrait and landscape behave the same; the dialog opens only
        // when loginAlert returns true, while the statistic is recorded on every click.
        fun onClickGift(view: View) {
            if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.pitaya_login_insure_msg)) {
                room.accompany.order.showFansOrderDialog(325)
            }
            GameRoomStatistic.clickOrderInGiftButton()
        }
        rootBinding.gameGiftButton.onSingleClick(::onClickGift)
        mediaBinding.gameGiftButtonLandscape.onSingleClick(::onClickGift)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        propCenter.destroy()
    }

    override fun onStart(owner: LifecycleOwner) {
        propCenter.connect()
    }

    override fun onStop(owner: LifecycleOwner) {
        propCenter.disConnect()
    }
}
