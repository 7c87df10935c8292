/*
 * Registered as a service, the component creates one MotorcadeUI with itself and returns that same
 * instance from every getUI call. getModule looks up IMotorcadeModule in ServiceCenter2 on each
 * call, and onStart and onStop do nothing.
 */
package com.duowan.kiwi.motorcade.impl

import app.core.ServiceCenter2
import com.duowan.kiwi.motorcade.api.IMotorcadeComponent
import com.duowan.kiwi.motorcade.api.IMotorcadeModule
import com.duowan.kiwi.motorcade.api.IMotorcadeUI
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

@Service
class MotorcadeComponent : AbsXService(), IMotorcadeComponent{
    private val mMotorcadeUI = MotorcadeUI()

    override fun getModule(): IMotorcadeModule {
        return ServiceCenter2.getService(IMotorcadeModule::class.java)
    }

    override fun getUI(): IMotorcadeUI {
        return mMotorcadeUI
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

}
