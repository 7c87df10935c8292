/*
 * Wraps a pay-info reply as a status code, a message and optional data. toString prints all three,
 * with msg in single quotes.
 */
package com.duowan.kiwi.pay.entity

import com.duowan.auk.NoProguard

class PitayaPayInfoRsp : NoProguard {
    var status: Int = 0
    var msg: String? = null
    var data: PitayaPayInfoData? = null

    override fun toString(): String {
        return "PayInfoRsp{" +
                "status=" + status +
                ", data=" + data +
                ", msg='" + msg + '\''.toString() +
                '}'.toString()
    }
}
