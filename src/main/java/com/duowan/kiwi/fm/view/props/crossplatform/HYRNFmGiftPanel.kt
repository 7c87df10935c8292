/*
 * Answers React Native queries for the current gift receiver and the ordered skill in FM live
 * rooms. Both answers come from function slots in the companion object. FmPanelObserver fills
 * these slots when its lifecycle owner is created and clears them when it is destroyed, so a query
 * made between those events reads the live header and controller. Outside an FM room both methods
 * return false without touching the promise. Inside one they return true and always settle the
 * promise.
 */
package com.duowan.kiwi.fm.view.props.crossplatform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.duowan.ark.util.KLog
import com.duowan.kiwi.fm.view.props.order.FmOrderExtraTabController
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.props.api.fragment.api.FmSelectionHeader
import com.duowan.kiwi.props.api.fragment.api.IAnchorInfo
import com.duowan.kiwi.props.hybrid.react.HYRNGiftPanel
import com.facebook.react.bridge.Promise
import app.core.ServiceCenter2

class HYRNFmGiftPanel : HYRNGiftPanel.RNGiftPanelDelegate {

    companion object {
        const val TAG = "HYRNGiftPanel"
        @JvmField
        var getCurrentReceiveTargetImpl: (() -> IAnchorInfo?)? = null
        @JvmField
        var getCurrentOrderSkillImpl: (() -> RNSelectedSkill)? = null
    }

    override fun getCurrentReceiver(promise: Promise): Boolean {
        return if (ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().isFMLiveRoom) {
            try {
                val receiver = getCurrentReceiveTargetImpl?.invoke()
                if (receiver != null) {
                    promise.resolve(receiver.toMap())
                } else {
                    promise.reject("-1", "no receiver")
                }
                KLog.info(TAG, "getCurrentReceiveTarget $receiver")
            } catch (e: Exception) {
                KLog.error(TAG, "failed to getCurrentGiftInfo: ${e.message}")
                promise.reject(e)
            }
            true
        } else false
    }

    override fun getCurrentOrderSkill(promise: Promise): Boolean {
        return if (ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().isFMLiveRoom) {
            try {
                val skill = getCurrentOrderSkillImpl?.invoke()
                // An id of zero marks INVALID_SKILL, so a controller without a usable skill is
                // reported as a rejection rather than as a map.
                if (skill != null && skill.id > 0) {
                    promise.resolve(skill.toMap())
                } else {
                    promise.reject("-1", "no skill")
                }
                KLog.info(TAG, "getCurrentOrderSkill $skill")
            } catch (e: Exception) {
                KLog.error(TAG, "failed to getCurrentGiftInfo: ${e.message}")
                promise.reject(e)
            }
            true
        } else false
    }

    class FmPanelObserver(@JvmField val controller: FmOrderExtraTabController) : LifecycleObserver {

        /**
         * This is read from the factory on every access rather than cached, so add and remove
         * reach whatever header the factory returns at that moment.
         */
        private val header get() = controller.propHeaderFactory() as FmSelectionHeader
        @JvmField
        val onPropReceiverChanged = PropReceiverChangedCallback()

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
            header.addOnSelectionCallback(onPropReceiverChanged)
            // The lambda captures the controller rather than a header, so each query sees the
            // header that is current when it is called.
            getCurrentReceiveTargetImpl = {
                (controller.propHeaderFactory() as FmSelectionHeader).getAnchorInfo()
            }
            getCurrentOrderSkillImpl = { RNSelectedSkill.from(controller.selectedSkill) }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            header.removeOnSelectionCallback(onPropReceiverChanged)
            getCurrentReceiveTargetImpl = null
            getCurrentOrderSkillImpl = null
        }
    }
}
