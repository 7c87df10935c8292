/*
 * Report code category RESOLUTION_FIX with one preset code, 1000, for resolution adaptation data,
 * held in a mutable JVM field.
 */
package com.dallevex.live.apm

class ResolutionAdapterAPMCode(code: Int, msg: String) : app.core.BaseCode(code, msg) {


    override fun func(): String {
        return "RESOLUTION_FIX"
    }

    object Code {

        /**
         * 上报数据类型
         */
        @JvmField
        var ADAPTER_DATA: ResolutionAdapterAPMCode = ResolutionAdapterAPMCode(1000, "分辨率适配")

    }
}
