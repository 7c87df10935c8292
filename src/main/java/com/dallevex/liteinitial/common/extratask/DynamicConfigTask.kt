/*
 * Starts the dynamic config module, then the cloud SDK dynamic config module, through
 * ServiceCenter2 when this task runs; the name argument is unused.
 */
package com.dallevex.liteinitial.common.extratask

import app.core.ServiceCenter2
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.liveinfo.api.ICloudSdkDynamicConfigModule
import com.dallevex.liteinitial.core.BaseTask

class DynamicConfigTask : BaseTask("DYNAMIC_CONFIG_TASK") {
    override fun run(name: String?) {
        ServiceCenter2.startService(IDynamicConfigModule::class.java)
        ServiceCenter2.startService(ICloudSdkDynamicConfigModule::class.java)
    }
}
