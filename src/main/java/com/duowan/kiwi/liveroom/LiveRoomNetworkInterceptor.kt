/*
 * Stops entry into a live room when the network is unavailable: it shows a toast and reports false
 * to the chain; otherwise it reports true. The intent-based path lets push-started entries through
 * even with no network. For an entry from the floating window, it also leaves the channel and view
 * before stopping.
 */
package com.duowan.kiwi.liveroom

import android.content.Intent
import app.core.ServiceCenter2
import com.duowan.HUYA.GameLiveInfo
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.liveinfo.api.ILiveTicket
import com.duowan.kiwi.liveroom.adapter.ILiveRoomSessionAdapter
import com.duowan.kiwi.liveroom.api.LiveRoomEntranceInterceptor
import com.duowan.kiwi.liveroom.api.TicketParams
import com.dallevex.mtp.utils.NetworkUtils

class LiveRoomNetworkInterceptor : LiveRoomEntranceInterceptor.Interceptor {

    override fun beforeRealGotoLivingRoom(intent: Intent, ticket: ILiveTicket?, ticketParams: TicketParams, nextStep: (continueToNext: Boolean) -> Unit) {
        if (!NetworkUtils.isNetworkAvailable() && !ticketParams.isFromPush) {
            ToastUtil.showToastResId(R.string.network_unavailable_tip)
            if (ticketParams.isFromFloating) {
                // The argument is true exactly when LiveRoomEntrance.sActivityRef is null.
                ServiceCenter2.getService(ILiveRoomSessionAdapter::class.java).leaveChannelAndView(LiveRoomEntrance.sActivityRef == null)
            }
            nextStep(false)
            return
        }
        nextStep(true)
    }

    /**
     * Unlike the intent path, this one has no push exception, so any offline entry is stopped.
     */
    override fun beforeRealGotoLivingRoom(info: GameLiveInfo, nextStep: (continueToNext: Boolean) -> Unit) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.network_unavailable_tip)
            nextStep(false)
            return
        }
        nextStep(true)
    }

}
