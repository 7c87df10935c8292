/*
 * Report code category DETECT_TRACKER with one preset code, 100, for detection data uploads.
 */
package com.dallevex.live.apm

class DetectTrackerAPMCode(code: Int, msg: String) : app.core.BaseCode(code, msg) {
    object Code{

        /**
         * 上报数据类型
         */
        @JvmField
        var DETECT_DATA: DetectTrackerAPMCode = DetectTrackerAPMCode(100, "AI识别数据上报")
    }
    override fun func(): String {
        return "DETECT_TRACKER"
    }

}
