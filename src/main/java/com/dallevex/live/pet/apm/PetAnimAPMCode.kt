/*
 * Status codes for the pet animation flow, all reported under the category that func() returns.
 * The flow's stages are download, unzip, push receipt, file lookup and play, and each has its own
 * code.
 */
package com.dallevex.live.pet.apm

import app.core.BaseCode

class PetAnimAPMCode(code: Int, msg: String) : BaseCode(code, msg) {

    override fun func(): String {
        return "PET_ANIMATION"
    }

    /**
     * Success codes are multiples of 1000, and each failure is -(success + 1), so DOWNLOAD is 1000
     * and -1001. RECEIVE_PUSH at 3000 has no failure partner.
     */
    object Code {
        @JvmField
        var DOWNLOAD_SUCCESS: PetAnimAPMCode = PetAnimAPMCode(1000, "下载成功")

        @JvmField
        var DOWNLOAD_FAILED: PetAnimAPMCode = PetAnimAPMCode(-1001, "下载失败")

        @JvmField
        var UNZIP_SUCCESS: PetAnimAPMCode = PetAnimAPMCode(2000, "解压成功")

        @JvmField
        var UNZIP_FAILED: PetAnimAPMCode = PetAnimAPMCode(-2001, "解压失败")

        @JvmField
        var RECEIVE_PUSH: PetAnimAPMCode = PetAnimAPMCode(3000, "收到推送")

        @JvmField
        var GET_FILE_SUCCESS: PetAnimAPMCode = PetAnimAPMCode(4000, "获取文件成功")

        @JvmField
        var GET_FILE_FAILED: PetAnimAPMCode = PetAnimAPMCode(-4001, "文件不存在")

        @JvmField
        var PLAY_SUCCESS: PetAnimAPMCode = PetAnimAPMCode(5000, "播放成功")

        @JvmField
        var PLAY_FAILED: PetAnimAPMCode = PetAnimAPMCode(-5001, "播放失败")
    }
}
