/*
 * Pay parameter for the common pay flow. It adds profile and user ids, the extra map, the pay
 * type, the total and a mutable goods count to PayParam's app id, session id and code. Its noble
 * getters read the same keys as CommonPayActionBean but supply text fallbacks for the lookup.
 */
package com.duowan.kiwi.pay.entity

import app.core.MapUtils
import app.core.ParseUtil2
import app.core.PayParam

class CommonPayParam(
    appId: Int,
    caCode: String,
    sessionId: String,
    val pid: Long,
    val uid: Long,
    val extraString: String,
    val extra: Map<String, String>,
    // 支付类型
    val payType: String,
    val payTotal: Double,
    var goodsNum: Int
) : PayParam(appId, sessionId, caCode) {
    val opType: Int
        get() {
            return ParseUtil2.parseInt(MapUtils.get(extra, CommonPayActionBean.NOBLE_OP_TYPE, "0"), 0)
        }

    val opSource: Int
        get() {
            return ParseUtil2.parseInt(
                MapUtils.get(
                    extra,
                    CommonPayActionBean.NOBLE_OP_SOURCE,
                    "0"
                ), 0
            )
        }

    val nobleLevel: Int
        get() {
            return ParseUtil2.parseInt(
                MapUtils.get(
                    extra,
                    CommonPayActionBean.NOBLE_NOBLE_LEVEL,
                    "0"
                ), 0
            )
        }

    /**
     * Unlike the other getters here, this one falls back to one month, both for an absent key and
     * in the parse, so an empty map gives 1.
     */
    val nobleMonth: Int
        get() {
            return ParseUtil2.parseInt(
                MapUtils.get(
                    extra,
                    CommonPayActionBean.NOBLE_NOBLE_MONTH,
                    "1"
                ), 1
            )
        }
}
