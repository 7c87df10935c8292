/*
 * Business report code with a single FUNCTION entry (1000), reported under "BIZ".
 */
package com.dallevex.live.biz.report

import app.core.BaseCode

class BizCode(code: Int, msg: String) : BaseCode(code, msg) {

    object Code {

        @JvmField
        var FUNCTION: BizCode = BizCode(1000, "功能")
    }

    override fun func(): String {
        return "BIZ"
    }
}
