/*
 * Real-name certification result codes, reported under the function name "CERTIFICATION"; Code
 * holds start, success and failure instances.
 */
package com.dallevex.live.verify

import app.core.BaseCode
import kotlin.jvm.JvmField

class VerifyCode(code: Int, msg: String?) : BaseCode(code, msg) {

    override fun func() = "CERTIFICATION"


    object Code {
        @JvmField
        var START: VerifyCode = VerifyCode(0, "实名认证开始")

        @JvmField
        var END_SUCCESS: VerifyCode = VerifyCode(2000, "实名认证成功")

        @JvmField
        var END_FAIL: VerifyCode = VerifyCode(-2001, "实名认证错误")
    }
}
