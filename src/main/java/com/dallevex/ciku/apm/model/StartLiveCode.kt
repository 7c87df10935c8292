/*
 * Defines the start-live report codes, each pairing a numeric code with a message, and files every
 * one under the "LIVE_BEGIN" category.
 */
package com.dallevex.ciku.apm.model

import ryxq.ReportCode

class StartLiveCode(code: Int, msg: String) :
    ReportCode(code, msg) {

    override fun func(): String {
        return "LIVE_BEGIN"
    }

    object Code {

        // 开播成功
        @JvmField
        var START_LIVE_SUCCESS: StartLiveCode = StartLiveCode(1000, "开播成功")

        // 开播失败
        @JvmField
        val START_LIVE_FAIL: StartLiveCode = StartLiveCode(-1000, "开播失败")

    }

}
