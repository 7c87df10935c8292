/*
 * Adapts the base living-room network listener for FM rooms. Network switch callbacks return true
 * without any base handling until the live info reports verified. Mobile-network prompts depend on
 * whether the meeting has video. With video the base prompt is used; without video the free-flow
 * floating dialog is hidden or media is stopped. Either way, a MobileNetPromptEvent reports the
 * prompt state.
 */
package com.duowan.kiwi.fm.util

import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.baseliveroom.baseliving.AbsLivingNetworkChangeListener
import com.duowan.kiwi.freeflow.api.IFreeFlowModule
import com.duowan.kiwi.live.api.ILiveComponent
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.meeting.api.IMeetingComponent
import app.core.MobileNetPromptEvent
import app.core.ServiceCenter2

open class FMRoomNetworkChangeListener(interceptNetwork: () -> Boolean) : AbsLivingNetworkChangeListener(interceptNetwork) {

    override fun changeToWiFi(): Boolean {
        val liveInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
        // Unverified live info short-circuits to true, so the base decision is reached only after
        // verification.
        return if (!liveInfo.hasVerified()) {
            true
        } else {
            super.changeToWiFi()
        }
    }

    override fun changeTo2G3G(): Boolean {
        val liveInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
        return if (!liveInfo.hasVerified()) {
            true
        } else {
            super.changeTo2G3G()
        }
    }

    override fun hide2G3GPrompt() {
        if (ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.hasVideo()) {
            super.hide2G3GPrompt()
            ArkUtils.send(MobileNetPromptEvent(false))
        } else {
            val freeFlowDialogHelper = ServiceCenter2.getService(IFreeFlowModule::class.java).freeFlowDialogHelper
            freeFlowDialogHelper.hideFloatingMobileNetDialog()
            ArkUtils.send(MobileNetPromptEvent(false))
        }
    }

    override fun show2G3GPrompt() {
        if (ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.hasVideo()) {
            super.show2G3GPrompt()
            ArkUtils.send(MobileNetPromptEvent(true))
        } else {
            KLog.info("FMRoomFragment", "Show2G3GTips")
            // Without video no base prompt is shown, and stopping media is the only action besides
            // sending the event.
            ServiceCenter2.getService(ILiveComponent::class.java).liveController.stopMedia()
            ArkUtils.send(MobileNetPromptEvent(true))
        }
    }
}
