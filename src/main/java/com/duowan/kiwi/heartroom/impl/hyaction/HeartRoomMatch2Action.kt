/*
 * Handles the heartroommatch router action when the dynamic-config switch is on (default true). It
 * builds a matching notification from the matchingid parameter, hides any invite popup, and
 * switches the current activity's connection status to ACCEPT with that notification attached.
 */
package com.duowan.kiwi.heartroom.impl.hyaction

import android.app.Activity
import android.content.Context
import com.duowan.PrivateCall.PrivateCallMatchingNotify
import com.duowan.ark.app.BaseApp
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.heartroom.api.status.EHeartRoomConnectionStatus
import com.duowan.kiwi.heartroom.impl.invite.HeartRoomInviteProcessor
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomConnectionProcessor
import com.duowan.kiwi.springboard.api.ActionParamUtils
import com.draviria.krouter.annotation.RouterAction
import app.core.ActionHandler
import app.core.ActionParams
import app.core.ServiceCenter2

@RouterAction(hyAction = "heartroommatch")
class HeartRoomMatch2Action : ActionHandler {

    override fun doAction(context: Context?, fg: ActionParams?) {
        // 检测开关 兜底
        if (!ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("switch_heartroom_push_match_action", true)) return
        val params = PrivateCallMatchingNotify().apply {
            sMatchingId = ActionParamUtils.getNotNullString(fg, "matchingid")
            // Match type 2 is fixed for every request that comes through this action.
            iMatchType = 2
        }
        //关闭邀请弹窗
        HeartRoomInviteProcessor.hideInvite()
        val activity = BaseApp.gStack.currentActivity
        (activity as? Activity)?.let {
            val status = EHeartRoomConnectionStatus.ACCEPT
            status.data = params
            HeartRoomConnectionProcessor.switchConnectionStatus(it, status)
        }
    }
}
