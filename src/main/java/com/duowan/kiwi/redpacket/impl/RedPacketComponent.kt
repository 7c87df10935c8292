/*
 * Red packet component service that keeps no state of its own. Its start and stop hooks do
 * nothing. Each getter asks ServiceCenter2 for the registered service of the requested interface
 * and returns it.
 */
package com.duowan.kiwi.redpacket.impl

import app.core.ServiceCenter2
import com.duowan.kiwi.redpacket.api.IRedPacketComponent
import com.duowan.kiwi.redpacket.api.IRedPacketModule
import com.duowan.kiwi.redpacket.api.IRedPacketUI
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

/**
 * Resolves the module and UI through ServiceCenter2 on every call rather than holding them.
 */
@Service
class RedPacketComponent :AbsXService(),  IRedPacketComponent {


    /**
     * Holds nothing, so there is nothing to set up or tear down.
     */
    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun getModule(): IRedPacketModule {
        return ServiceCenter2.getService(IRedPacketModule::class.java)
    }

    override fun getUI(): IRedPacketUI {
        return ServiceCenter2.getService(IRedPacketUI::class.java)
    }

}
