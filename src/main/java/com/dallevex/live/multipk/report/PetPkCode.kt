/*
 * Report codes for pet PK, tagged with the function name "PK_PET". Positive codes mark start and
 * success; negative codes mark failures.
 */
package com.dallevex.live.multipk.report

import app.core.BaseCode

/**
 * @description: 宠物PK
 */
class PetPkCode(code: Int, msg: String?) : BaseCode(code, msg) {

    override fun func() = "PK_PET"

    object Code {
        @JvmField
        var PK_START = PetPkCode(1000, "PK开始")
        @JvmField
        var LEAF_SUCCESS = PetPkCode(2000, "leaf启动成功")
        @JvmField
        var LEAF_FAILED = PetPkCode(-2000, "leaf启动失败")
        @JvmField
        var LEAF_HEARTBEAT_FAILED = PetPkCode(-3000, "leaf心跳失败")
    }
}
