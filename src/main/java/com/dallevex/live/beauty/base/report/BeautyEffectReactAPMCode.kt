/*
 * Holds one report code, 1000 for mini-program effect use, grouped under the EFFECT_REACT function
 * name.
 */
package com.dallevex.live.beauty.base.report

import app.core.BaseCode

class BeautyEffectReactAPMCode(code: Int, msg: String) : BaseCode(code, msg) {

    object Code {
        @JvmField
        var USE_EFFECT_REACT = BeautyEffectReactAPMCode(1000, "小程序特效使用")
    }

    override fun func(): String {
        return "EFFECT_REACT"
    }
}
