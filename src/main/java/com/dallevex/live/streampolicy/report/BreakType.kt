/*
 * Stream-break type codes: two plain stop reasons at 0 and 1, then categories spaced by ten.
 */
package com.dallevex.live.streampolicy.report

// 断流类型
interface BreakType {
    companion object {
        const val STOP_NORMAL = 0
        const val STOP_TIMEOUT = 1
        const val RTMP_BLOCK = 10
        const val HUYA_BLOCK = 20
        const val RTMP_BREAK = 30
        const val HUYA_BREAK = 40
        const val SWITCH_SERVER = 50
        const val SWITCH_ACTIVE = 60
    }
}
