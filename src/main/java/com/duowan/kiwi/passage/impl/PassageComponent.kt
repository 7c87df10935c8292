package com.duowan.kiwi.passage.impl

import app.core.ServiceCenter2
import com.duowan.kiwi.passage.api.IPassageComponent
import com.duowan.kiwi.passage.api.IPassageModule
import com.duowan.kiwi.passage.api.IPassageUI
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

/**
 * Service entry point; start and stop need no work, and the module comes from the ServiceCenter2.
 */
@Service
class PassageComponent : AbsXService(), IPassageComponent {

    override fun onStart() {
        // Nothing
    }

    override fun onStop() {
        // Nothing
    }

    override val module: IPassageModule get() = ServiceCenter2.getService(IPassageModule::class.java)

    /**
     * Always hands back the one shared PassageUI.
     */
    override fun getUI(): IPassageUI = PassageUI.instance

}
