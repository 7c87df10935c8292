/*
 * Binds an integer subscription status to a GiftDirectModule, starting or cancelling its stay-room
 * job.
 */
package com.duowan.kiwi.inputbar.impl

import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule

import app.core.ServiceCenter2

class SubscribeBinder : ViewBinder<GiftDirectModule, Int>() {

    override fun bindView(module: GiftDirectModule?, status: Int?): Boolean {
        // Subscribed only when status is 1 and a presenter uid is set. A null status counts as not
        // subscribed.
        val isSubscribed = status == 1 && ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid != 0L
        if (isSubscribed) {
            module?.startStayRoom()
        } else {
            module?.stayJob?.cancel()
        }
        module?.isSubscribed?.set(isSubscribed)
        return true

    }
}
