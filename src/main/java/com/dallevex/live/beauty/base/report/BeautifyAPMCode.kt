/*
 * Declares the beauty panel report codes, all grouped under BEAUTIFY: the 1000 series covers sync,
 * restore, open and close, 2000 is a successful change, and 3000 is use when going live.
 */
package com.dallevex.live.beauty.base.report

import app.core.BaseCode

class BeautifyAPMCode(code: Int, msg: String?) : BaseCode(code, msg) {

    object Code {
        @JvmField
        var SYNC_BEAUTY = BeautifyAPMCode(1000, "美颜同步")
        @JvmField
        var RECOVER_BEAUTY = BeautifyAPMCode(1001, "美颜恢复")
        @JvmField
        var OPEN_BEAUTY = BeautifyAPMCode(1002, "美颜面板打开")
        @JvmField
        var CLOSE_BEAUTY = BeautifyAPMCode(1003, "美颜面板关闭")
        @JvmField
        var CHANGE_BEAUTY = BeautifyAPMCode(2000, "面板修改成功")
        @JvmField
        var USING_BEAUTY_LIVE = BeautifyAPMCode(3000, "开播使用美颜")
    }

    override fun func(): String {
        return "BEAUTIFY"
    }
}
