/*
 * A service that owns one FlowAnimResManager and forwards its onStart and onStop calls, so
 * dispatcher registration and the delayed first check follow the service's lifetime.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.utils

import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

/**
 * 流光礼物管理模块
 */
@Service
class GiftFlowResourceService : AbsXService(), IGiftFlowResourceService {

    @JvmField
    val mFlowAnimResDownloadModule = FlowAnimResManager()

    override fun onStart() {
        mFlowAnimResDownloadModule.onStart()
    }

    override fun onStop() {
        mFlowAnimResDownloadModule.onStop()
    }

}
