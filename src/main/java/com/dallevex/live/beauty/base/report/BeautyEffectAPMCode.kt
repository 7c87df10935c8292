/*
 * Holds one report code, 1000 for effect use, reported under the BK_EFFECT function name.
 */
package com.dallevex.live.beauty.base.report

import app.core.BaseCode

class BeautyEffectAPMCode(code: Int, msg: String) : BaseCode(code, msg) {

    object Code {
        @JvmField
        var USE_EFFECT = BeautyEffectAPMCode(1000, "特效使用")
    }

    override fun func(): String {
        return "BK_EFFECT"
    }
}
