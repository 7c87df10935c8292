/*
 * Handles the router action that opens an invitation window for a receptionist. It reads the uid
 * from the action parameters and picks a host activity from the app's activity stack. It then asks
 * the connection processor to switch to the INVITE status, carrying that uid.
 */
package com.duowan.kiwi.heartroom.impl.hyaction

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.heartroom.api.status.EHeartRoomConnectionStatus
import com.duowan.kiwi.heartroom.impl.model.InviteData
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomConnectionProcessor
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.draviria.krouter.annotation.RouterAction
import app.core.ActionHandler
import app.core.ActionParams
import app.core.ServiceCenter2

@RouterAction(hyAction = HeartRoomInviteAction.ACTION)
class HeartRoomInviteAction : ActionHandler {

    companion object {
        const val UID_KEY = "receptionistuid"
        const val ACTION = "privatecallinvitewindow"
        const val TAG = "HeartRoomInviteAction"
    }

    /**
     * Uses the top activity unless it is not an Activity or is the H5-jump activity recognised by
     * the springboard service; then it falls back to the one below. Either result becomes null
     * when it is not a FragmentActivity.
     */
    private fun getActivity(): FragmentActivity? {
        val activity = BaseApp.gStack.getBelowActivity(0)
        return if (activity is Activity && !ServiceCenter2.getService(ISpringBoard::class.java).isH5JumpNativeActivity(activity)) {
            activity as? FragmentActivity
        } else {
            BaseApp.gStack.getBelowActivity(1) as? FragmentActivity
        }
    }

    override fun doAction(context: Context, info: ActionParams) {
        val serviceUid = info.getLong(UID_KEY, 0)
        val activity = getActivity()
        if (activity == null) {
            KLog.error(TAG, "cannot find activity to show dialog!")
            return
        }
        // A missing or non-positive uid (default 0) does nothing beyond the activity lookup.
        if (serviceUid > 0) {
            val v = EHeartRoomConnectionStatus.INVITE
            // The uid travels to the processor through the status object's data, so it must be set
            // before the switch.
            v.data = InviteData.Normal(serviceUid)
            HeartRoomConnectionProcessor.switchConnectionStatus(activity, v)

        }
    }
}
