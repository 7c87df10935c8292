/*
 * Exposes the live-room TV queries as a service by forwarding each call to the ITVPlayingModule
 * that ServiceCenter2 returns at call time, keeping no state of its own.
 */
package com.duowan.kiwi.tvscreen.impl

import com.duowan.kiwi.tvscreen.api.ITVPlayingModule
import com.duowan.kiwi.tvscreen.api.TVScreen4LiveRoomApi
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import app.core.ServiceCenter2

@Service
class TVScreenExport4LiveBaseModule : AbsXService(), TVScreen4LiveRoomApi {

    override fun isCanShowFloating(presenterId: Long): Boolean {
        return ServiceCenter2.getService(ITVPlayingModule::class.java).isCanShowFloating(presenterId)
    }

    override fun isTVLivePlaying(): Boolean {
        return ServiceCenter2.getService(ITVPlayingModule::class.java).isTVLivePlaying()
    }
}
