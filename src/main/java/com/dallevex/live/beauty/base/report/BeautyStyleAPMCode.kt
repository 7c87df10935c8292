/*
 * Holds one report code, 1000 for the style report at going live, grouped under BEAUTY_STYLE.
 */
package com.dallevex.live.beauty.base.report

import app.core.BaseCode

class BeautyStyleAPMCode(code: Int, msg: String) : BaseCode(code, msg) {

    object Code {
        @JvmField
        var USE_STYLE = BeautyStyleAPMCode(1000, "开播风格上报")
    }

    override fun func(): String {
        return "BEAUTY_STYLE"
    }
}
