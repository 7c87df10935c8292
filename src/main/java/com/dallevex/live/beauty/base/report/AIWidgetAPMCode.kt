/*
 * Defines report codes for the effect widget, each pairing a numeric code with a message, and all
 * reported under the EFFECT function name.
 */
package com.dallevex.live.beauty.base.report

import app.core.BaseCode

/**
 * description ： AI小组件
 */
class AIWidgetAPMCode(code: Int, msg: String) : BaseCode(code, msg) {

    object Code {
        @JvmField
        var USE_EFFECT = AIWidgetAPMCode(3000, "应用特效")
        @JvmField
        var USE_EFFECT_TEN = AIWidgetAPMCode(4000, "渲染10s")
    }

    override fun func(): String {
        return "EFFECT"
    }
}
