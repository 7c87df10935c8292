/*
 * Same code numbers as PetPkCode, but tagged "PK_PET_MODE", so reports from the mode can be told
 * apart even with equal numbers.
 */
package com.dallevex.live.multipk.report

import app.core.BaseCode

/**
 * @description: 宠物PK
 */
class PetPkModeCode(code: Int, msg: String?) : BaseCode(code, msg) {

    override fun func() = "PK_PET_MODE"

    object Code {
        @JvmField
        var PK_START = PetPkModeCode(1000, "PK开始")
        @JvmField
        var LEAF_SUCCESS = PetPkModeCode(2000, "leaf启动成功")
        @JvmField
        var LEAF_FAILED = PetPkModeCode(-2000, "leaf启动失败")
        @JvmField
        var LEAF_HEARTBEAT_FAILED = PetPkModeCode(-3000, "leaf心跳失败")
    }
}
