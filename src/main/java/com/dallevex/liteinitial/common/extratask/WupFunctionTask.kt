/*
 * Calls KiwiWupFunction.init when the WUP_FUNCTION_TASK task runs; the name argument is unused.
 */
package com.dallevex.liteinitial.common.extratask

import com.duowan.biz.wup.KiwiWupFunction
import com.dallevex.liteinitial.core.BaseTask

class WupFunctionTask : BaseTask("WUP_FUNCTION_TASK") {
    override fun run(name: String?) {
        KiwiWupFunction.init()
    }
}
