package com.dallevex.pitaya.im.impl

import app.core.PitayaImUiModule
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import com.dallevex.pitaya.im.api.IImPitayaComponent
import com.dallevex.pitaya.im.api.IImPitayaUIModule

@Service
class ImPitayaComponent : AbsXService(), IImPitayaComponent {
    override fun getUI(): IImPitayaUIModule {
        return PitayaImUiModule.getInstance()
    }
}
