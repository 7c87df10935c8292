/*
 * Defines the ATMOSPHERE function's APM report code, with a single click code numbered 1000.
 */
package com.duowan.live.music.atmosphere.report

import app.core.BaseCode
import kotlin.jvm.JvmField

class AtmosphereAPMCode(code: Int, msg: String) : BaseCode(code, msg) {

    object Code {
        @JvmField
        var CLICK: AtmosphereAPMCode = AtmosphereAPMCode(1000, "点击播放")
    }

    override fun func(): String {
        return "ATMOSPHERE"
    }
}
