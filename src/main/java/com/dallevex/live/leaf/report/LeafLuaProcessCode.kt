/*
 * Holds three codes with the same numbers and messages as LeafApm's start success, start failure
 * and heartbeat failure. Because func() returns GENERAL_PROCESS, they are reported under a
 * different function name.
 */
package com.dallevex.live.leaf.report

import app.core.BaseCode

class LeafLuaProcessCode(code: Int, msg: String?) : BaseCode(code, msg) {


    object Code {

        @JvmField
        var LEAF_SUCCESS = LeafLuaProcessCode(2000, "leaf启动成功")

        @JvmField
        var LEAF_FAILED = LeafLuaProcessCode(-2000, "leaf启动失败")

        @JvmField
        var LEAF_HEARTBEAT_FAILED = LeafLuaProcessCode(-3000, "leaf心跳失败")
    }

    override fun func(): String {
        return "GENERAL_PROCESS"
    }

}
