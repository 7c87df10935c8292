/*
 * Gates live-room entry on ILiveRoomGangUpAdapter. When the user is in a gang-up, the chain's
 * decision is the confirm dialog's answer; otherwise the chain continues at once. The service is
 * looked up again for each call, not cached.
 */
package com.duowan.kiwi.liveroom.adapter

import android.content.Intent
import app.core.ServiceCenter2
import com.duowan.HUYA.GameLiveInfo
import com.duowan.kiwi.liveinfo.api.ILiveTicket
import com.duowan.kiwi.liveroom.api.LiveRoomEntranceInterceptor
import com.duowan.kiwi.liveroom.api.TicketParams

/**
 * 用户已在组队中时，进入房间前弹出确认的拦截器。
 */
class LiveRoomGangUpInterceptor : LiveRoomEntranceInterceptor.Interceptor {

    override fun beforeRealGotoLivingRoom(intent: Intent, ticket: ILiveTicket?, ticketParams: TicketParams, nextStep: (continueToNext: Boolean) -> Unit) {
        // Entries from the floating window skip the gang-up check.
        if (!ticketParams.isFromFloating && ServiceCenter2.getService(ILiveRoomGangUpAdapter::class.java).isUserIn()) {
            // nextStep is called only from onResult, so the interceptor chain stays pending until
            // the dialog reports an answer.
            ServiceCenter2.getService(ILiveRoomGangUpAdapter::class.java).showConfirmDialog(object : ILiveRoomGangUpAdapter.IGangUpDialogCallback {
                override fun onResult(confirm: Boolean) {
                    nextStep(confirm)
                }
            })
        } else {
            nextStep(true)
        }
    }

    override fun beforeRealGotoLivingRoom(info: GameLiveInfo, nextStep: (continueToNext: Boolean) -> Unit) {
        // This path has no floating-window exemption, so only isUserIn decides whether the dialog
        // is shown.
        if (ServiceCenter2.getService(ILiveRoomGangUpAdapter::class.java).isUserIn()) {
            ServiceCenter2.getService(ILiveRoomGangUpAdapter::class.java).showConfirmDialog(object : ILiveRoomGangUpAdapter.IGangUpDialogCallback {
                override fun onResult(confirm: Boolean) {
                    nextStep(confirm)
                }
            })
        } else {
            nextStep(true)
        }
    }

}
