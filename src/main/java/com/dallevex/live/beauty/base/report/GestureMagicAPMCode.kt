/*
 * Defines gesture magic report codes whose sign gives the outcome: 1000 and 2000 mark download and
 * unzip success, and their negatives mark the matching failures. 0 is a click and 3000 is use at
 * going live.
 */
package com.dallevex.live.beauty.base.report

import app.core.BaseCode

class GestureMagicAPMCode(code: Int, msg: String) : BaseCode(code, msg) {

    object Code {
        @JvmField
        var USE_GESTURE_MAGIC = GestureMagicAPMCode(0, "点击使用")
        @JvmField
        var DOWNLOAD_SUCCESS = GestureMagicAPMCode(1000, "下载成功")
        @JvmField
        var DOWNLOAD_FAILED = GestureMagicAPMCode(-1000, "下载失败")
        @JvmField
        var UNZIP_SUCCESS = GestureMagicAPMCode(2000, "解压成功")
        @JvmField
        var UNZIP_FAILED = GestureMagicAPMCode(-2000, "解压失败")
        @JvmField
        var USE_GESTURE_INFO = GestureMagicAPMCode(3000, "开播使用手势魔法")
    }

    override fun func(): String {
        return "GESTURE_MAGIC"
    }
}
