/*
 * Serves live-room gang-up queries by looking up IGangUpComponent from ServiceCenter2 on each
 * call. showConfirmDialog passes each change-channel result on to the caller's callback, and
 * isUserIn returns the module's flag.
 */
package com.duowan.kiwi.gangup.liveroom

import com.duowan.kiwi.gangup.IGangUpComponent
import com.duowan.kiwi.liveroom.adapter.ILiveRoomGangUpAdapter
import com.dallevex.oak.componentkit.service.AbsXService

import app.core.ServiceCenter2

class LiveRoomGangUpGangUpAdatper : AbsXService(), ILiveRoomGangUpAdapter {

    override fun showConfirmDialog(callback: ILiveRoomGangUpAdapter.IGangUpDialogCallback) {
        ServiceCenter2.getService(IGangUpComponent::class.java).gangUpUI.addChangeChannelCallback {
            kotlin.run { callback.onResult(it)}
        }
    }

    override fun isUserIn() = ServiceCenter2.getService(IGangUpComponent::class.java).gangUpModule.isUserIn
}
