/*
 * Report codes for opening and closing a mini app, filed under "MINI_APP". Success codes are
 * positive (1000, 2000) and failure codes are negative (-1001, -2001). It also holds two plain
 * source-tag strings.
 */
package com.dallevex.live.hyext.report

import app.core.BaseCode

/**
 * Level is passed straight through to BaseCode; the two-argument constructor uses 3.
 */
class MiniAppCode(code: Int, msg: String?, level: Int) : BaseCode(code, msg, level) {
    constructor(code: Int, msg: String?) : this(code, msg, 3) {}

    object Code {
        @JvmField
        var OPENEXT_SUCCESS = MiniAppCode(1000, "打开小程序成功")

        @JvmField
        var OPENEXT_FAILED = MiniAppCode(-1001, "打开小程序失败")

        @JvmField
        var CLOSEEXT_SUCCESS = MiniAppCode(2000, "关闭小程序成功")

        @JvmField
        var CLOSEEXT_FAILED = MiniAppCode(-2001, "关闭小程序失败")

        /**
         * FROM_CLICK and FROM_EXT are strings, not report codes, and nothing in this class reads
         * them.
         */
        @JvmField
        var FROM_CLICK: String = "click"

        @JvmField
        var FROM_EXT: String = "ext"

    }

    override fun func(): String {
        return "MINI_APP"
    }

}
