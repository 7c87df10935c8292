/*
 * Defines the start-live success (1000) and failure (-1000) result codes, both reported under the
 * function name LIVE_BEGIN.
 */
package com.dallevex.live.tracker.model

import app.core.BaseCode

class StartLiveCode(code: Int, msg: String) : BaseCode(code, msg) {
    object Code {
        @JvmField
        var START_LIVE_SUCCESS = StartLiveCode(1000, "开播成功")
        //开播错误
        @JvmField
        val START_LIVE_FAIL = StartLiveCode(-1000, "开播失败")

    }

    override fun func(): String {
        return "LIVE_BEGIN"
    }
}
