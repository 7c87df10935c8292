/*
 * Maps integer red packet states to enum constants, with a lookup table built once from the
 * declared values.
 */
package com.duowan.kiwi.redpacket.impl.status

/**
 * 红包状态
 */
enum class ERedPacketStatus(val value: Int) {
    NONE(0),//无红包
    START(1),//开始抢红包
    SETTING(2),//结算中
    RESULT(3);//结束抢红包

    companion object {
        /**
         * 枚举值到实例的映射
         */
        @JvmField
        val Status: Map<Int, ERedPacketStatus> = ERedPacketStatus.values().associateBy { it.value }

        /**
         * 根据枚举值获取对应的实例
         */
        fun findByValue(value: Int): ERedPacketStatus? = Status[value]
    }
}
