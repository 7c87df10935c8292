/*
 * RTMP report codes as shared StreamRTMP instances tagged STREAM_RTMP: IP request, IP success, IP
 * failure with a negative code, and block rate, all at default level 3.
 */
package com.dallevex.live.streampolicy.report

import app.core.BaseCode

/**
 * RTMP相关结果打点
 */
class StreamRTMP constructor(code: Int, msg: String?, level: Int) : BaseCode(code, msg, level) {
    constructor(code: Int, msg: String?) : this(code, msg, 3)

    object Code {
        @JvmField
        var IP_REQ = StreamRTMP(1000, "获取ip")

        @JvmField
        var IP_RSP_SUCC =
            StreamRTMP(2000, "ip返回成功")

        @JvmField
        var IP_RSP_FAIL =
            StreamRTMP(-2001, "ip返回失败")

        @JvmField
        var RTMP_BLOCK =
            StreamRTMP( 3000, "rtmp阻塞率")
    }

    override fun func() = "STREAM_RTMP"
}
