package com.duowan.kiwi.scheduledtiming.api.mock

import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingComponent
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingModule
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingUI
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service

@Service
class ScheduleTimingMockComponent : AbsMockXService(), IScheduleTimingComponent {
    @JvmField
    val ui: Lazy<ScheduleTimingMockUI> = lazy { ScheduleTimingMockUI() }
    @JvmField
    val module: Lazy<ScheduleTimingMockModule> = lazy { ScheduleTimingMockModule() }

    /**
     * Returns the lazily created module, so repeated calls share one instance.
     */
    override fun getScheduleTimingModule(): IScheduleTimingModule {
        return module.value
    }

    override fun getScheduleTimingUI(): IScheduleTimingUI {
        return ui.value
    }
}
