/*
 * Defines the stream-switch report codes: each StreamSwitch is a BaseCode whose func() tags it
 * STREAM_SWITCH, and Code holds the shared request, success, failure and start instances.
 */
package com.dallevex.live.streampolicy.report

import app.core.BaseCode

class StreamSwitch(code: Int, msg: String?, level: Int) :
    BaseCode(code, msg, level) {

    /**
     * Defaults level to 3, the level every instance in Code gets.
     */
    constructor(code: Int, msg: String?) : this(code, msg, 3)

    override fun func(): String {
        return "STREAM_SWITCH"
    }

    object Code {
        @JvmField
        var REQ : StreamSwitch =
            StreamSwitch(
                3000,
                "切流请求"
            )

        @JvmField
        var RSP_SUC : StreamSwitch =
            StreamSwitch(
                3001,
                "切流请求成功"
            )

        @JvmField
        var RSP_FAIL : StreamSwitch =
            StreamSwitch(
                -3001,
                "切流请求失败"
            )

        @JvmField
        var START : StreamSwitch =
            StreamSwitch(
                4000,
                "切流开始"
            )
    }

}
