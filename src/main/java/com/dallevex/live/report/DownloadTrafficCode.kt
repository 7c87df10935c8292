/*
 * Defines the traffic report code type, which reports as "DOWNLOAD_TRAFFIC", and holds its one
 * instance, TRAFFIC_STATISTICS, with number 1000.
 */
package com.dallevex.live.report

import app.core.BaseCode

class DownloadTrafficCode(
    code: Int,
    msg: String?
) : BaseCode(code, msg) {
    override fun func(): String {
        return "DOWNLOAD_TRAFFIC"
    }

    object Code {
        @JvmField
        var TRAFFIC_STATISTICS = DownloadTrafficCode(1000, "下载流量统计")
    }
}
