/*
 * Fixed session ids. FILTER_IDS collects all three in one long array, exposed as a plain Java
 * field by @JvmField.
 */
package com.dallevex.pitaya.im.impl

object PitayaIMConstants {
    const val HUYA_SESSION_ID = 1749441550L
    /**
     * 系统消息
     */
    const val SYSTEM_SESSION_ID = 1749462776L
    /**
     * 通知
     */
    const val NOTICE_SESSION_ID = 1L

    @JvmField
    val FILTER_IDS = longArrayOf(SYSTEM_SESSION_ID, HUYA_SESSION_ID, NOTICE_SESSION_ID)

}
