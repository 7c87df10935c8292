/*
 * Holds the router's success and failure codes as shared instances of a BaseCode subclass.
 */
package com.dallevex.live.router

import app.core.BaseCode
import kotlin.jvm.JvmField

class RouterCode(code : Int, msg:String?) : BaseCode(code, msg) {
    object Code {
        /**
         * 路由成功
         */
        @JvmField
        var ROUTER_SUCCESS : RouterCode = RouterCode(1000, "路由成功")
        /**
         * 路由失败
         */
        @JvmField
        var ROUTER_FAIL : RouterCode = RouterCode(-1001, "路由失败")
    }

    /**
     * Every RouterCode gives ROUTER as its function name, whatever its code.
     */
    override fun func(): String {
        return "ROUTER"
    }
}
