/*
 * Defines the end-live result codes on top of BaseCode. They are grouped in Code and all reported
 * under the "LIVE_END" function name.
 */
package com.dallevex.live.beginlive.wup

import app.core.BaseCode

/**
 * 关播码
 */
class EndLiveCode(
    code: Int,
    msg: String,
) : BaseCode(code, msg) {

    object Code {

        /**
         * 关播确认
         */
        @JvmField
        val END_LIVE_START: EndLiveCode = EndLiveCode(0, "关播确认")

        /**
         * 关播成功
         */
        @JvmField
        var END_LIVE_SUCCESS: EndLiveCode = EndLiveCode(1000, "关播成功")

        /**
         * 关播失败
         */
        @JvmField
        val END_LIVE_FAIL: EndLiveCode = EndLiveCode(-1000, "关播失败")

        /**
         * 关播页面信息
         */

        @JvmField
        val END_LIVE_DETAIL: EndLiveCode = EndLiveCode(2000, "关播页面信息")
    }

    /**
     * Each EndLiveCode reports under this name whatever its numeric code, so the codes are told
     * apart only by number and message.
     */
    override fun func(): String {
        return "LIVE_END"
    }
}
