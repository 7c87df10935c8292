/*
 * Keeps process-wide integer state for barrage counts: the last count, a message position and a
 * top padding. Each value starts at a default of zero and has a matching reset back to it. Each
 * getter logs the value on every read.
 */
package com.duowan.kiwi.barragecount.api.record

import com.duowan.ark.util.KLog

/**
 * 碎片计数记录
 * */
object BarrageCountRecord {

    private val TAG = javaClass.simpleName

    const val defaultLastCount = 0

    const val defaultMessagePos = 0

    const val defaultTopMiniAppPadding = 0

    /** 最后一条碎片数值 */
    @JvmStatic
    var lastCount: Int = defaultLastCount
        get() {
            // Only reads are logged; setters write the field without logging.
            KLog.info(TAG, "$TAG-lastCount: $field.")
            return field
        }

    @JvmStatic
    var messagePos: Int = defaultMessagePos
        get() {
            KLog.info(TAG, "$TAG-messagePos: $field.")
            return field
        }

    @JvmStatic
    var topMiniAppPadding: Int = defaultTopMiniAppPadding
        get() {
            KLog.info(TAG, "$TAG-topMiniAppPadding: $field.")
            return field
        }

    @JvmStatic
    fun resetLastCount() {
        lastCount = defaultLastCount
    }

    @JvmStatic
    fun resetMessagePos() {
        // BarrageCountModule calls this when leaving a channel, so the message position never
        // carries into the next room.
        messagePos = defaultMessagePos
    }

    @JvmStatic
    fun resetTopMiniAppPadding() {
        topMiniAppPadding = defaultTopMiniAppPadding
    }
}
