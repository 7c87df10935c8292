/*
 * Handles the openhdrmode router action by running playback prechecks and, if all pass, switching
 * the live stream to the line and bitrate carried in the action params. Each precheck that fails
 * shows a toast, logs an error and returns true to block. The switch resumes media status, moves
 * the player into live mode with a display style chosen by room type, and then asks the multi-line
 * module to change line.
 */
package com.duowan.kiwi.live.hyaction

import android.content.Context
import com.duowan.HYAction.OpenHDRMode
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.freeflow.api.IFreeFlowModule
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.live.api.ILiveComponent
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveRoomType
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig
import com.dallevex.mtp.utils.NetworkUtils
import com.draviria.krouter.annotation.RouterAction
import app.core.ActionHandler
import app.core.ActionParams
import app.core.ServiceCenter2

@RouterAction(hyAction = "openhdrmode", desc = "切换线路")
class OpenHDRModeAction : ActionHandler {

    companion object {
        const val TAG = "OpenHDRModeAction"
    }

    /**
     * Counts as live only when the room is both living and has begun living; any other state shows
     * the end-of-live toast and blocks.
     */
    private fun isLiveEnd(): Boolean {
        if (ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isLiving()
                && ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isBeginLiving()) {
            return false
        }
        ToastUtil.showToastResId(R.string.playable_error_endlive)
        KLog.error(TAG, "[preCheck:endLive]")
        return true
    }

    private fun isNetworkBroken(): Boolean {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.hyplayer_internet_error)
            KLog.error(TAG, "[preCheck:net unavailable]")
            return true
        }
        return false
    }

    private fun isNotPaid(): Boolean {
        if (ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isNotAllowPlay()) {
            ToastUtil.showToastResId(R.string.playable_error_no_paid)
            KLog.error(TAG, "[preCheck:net not paid]")
            return true
        }
        return false
    }

    /**
     * The || chain short-circuits in this order, so only the first failing check shows its toast
     * and the later checks do not run. For example, with no network during an ended live, only the
     * network toast appears.
     */
    private fun isSwitchDisabled(): Boolean {
        return under2G3GDisagree() ||
                isNetworkBroken() ||
                isLiveEnd() ||
                isNotPaid()
    }

    private fun switchLineAndRate(line: Int, bitrate: Int) {
        KLog.info(TAG, "clickToSwitchLine line=%d, bitrate=%d", line, bitrate)

        // mobile-game rooms use the window display style, others the screen display style
        val defaultScreenStyle = (LiveRoomType.SJ_ROOM == LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo)).so(MediaPlayerConfig.getWindowDisplayStyle()) ?: MediaPlayerConfig.getScreenDisplayStyle()
        ServiceCenter2.getService(ILiveComponent::class.java).liveController.resumeMediaStatus()
        ServiceCenter2.getService(IHYPlayerComponent::class.java).switchToLive(defaultScreenStyle)
        ServiceCenter2.getService(ILiveComponent::class.java).multiLineModule.switchLineTo(line, bitrate, false)
    }

    /**
     * Blocks only when the free-flow module reports 2G/3G without agreement and the SIM is not a
     * free-flow card; with a free SIM the switch continues.
     */
    private fun under2G3GDisagree(): Boolean {
        if (ServiceCenter2.getService(IFreeFlowModule::class.java).under2G3GButDisagree()) {
            if (!ServiceCenter2.getService(IFreeFlowModule::class.java).isFreeSimCard) {
                ToastUtil.showToastResId(R.string.operate_net_error_alert)
                KLog.error(TAG, "[preCheck:2g3g without permission]")
                return true
            }
        }
        return false
    }

    override fun doAction(context: Context?, params: ActionParams?) {
        KLog.info(TAG, "info")
        if (isSwitchDisabled()) return

        switchLineAndRate(params?.getInt(OpenHDRMode().lineIndex, 0) ?: 0, params?.getInt(OpenHDRMode().resolutionIndex, 0) ?: 0)
    }

}
