/*
 * Defines the BaseCode for order monitoring: the "ORDER" function tag, string type constants and a
 * shared ORDER code of 1000.
 */
package com.duowan.live.ordercover.report

import app.core.BaseCode

class OrderAPMCode(code: Int, msg: String?) : BaseCode(code, msg) {
    /**
     * Every instance of this class reports the same tag, whatever its code and message.
     */
    public override fun func(): String {
        return "ORDER"
    }

    companion object {
        const val TYPE_ZXZG: String = "zxzz"
        const val TYPE_ZXJC: String = "zxjc"
        const val TYPE_ZXDJ: String = "zxdj"
        const val TYPE_GB_TIPS: String = "gbtips"
        const val TYPE_GB_CLOSE: String = "gbclose"

        var ORDER: OrderAPMCode = OrderAPMCode(1000, "秩序")
    }
}
