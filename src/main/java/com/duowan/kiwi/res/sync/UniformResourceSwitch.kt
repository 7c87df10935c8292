/*
 * Service that decides whether the new prop fetch feature is on, read from dynamic config. Its
 * start and stop hooks do nothing.
 */
package com.duowan.kiwi.res.sync

import app.core.ServiceCenter2.getService
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

@Service
class UniformResourceSwitch: AbsXService(), IUniformResourceSwitch {

    override fun enablePropsFeature(): Boolean {
        // Read on every call with false as default, so a config change applies on the next call.
        return getService(IDynamicConfigModule::class.java)
            .getBoolean("enable_prop_new_fetch_feature", false)
    }

    override fun onStart() = Unit
    override fun onStop() = Unit

    companion object {
        const val TAG = "UniformResource"
    }
}
