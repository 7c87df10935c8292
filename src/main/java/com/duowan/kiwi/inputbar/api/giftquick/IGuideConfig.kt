/*
 * Holds the timing settings and candidate gift ids for each guide trigger. There is one group of
 * durations per trigger kind, plus a shared interval between guides and a daily cap on subscribe
 * guides. None returns zero for every duration and limit and an empty gift list, acting as the
 * empty configuration.
 */
package com.duowan.kiwi.inputbar.api.giftquick

/**
 * 引导配置。
 * <p>
 * 主要配置各种触发类型下命中的礼物Id和触发相关的时长设定。
 */
interface IGuideConfig {
    /** 下次引导可触发时间 */
    val guideInterval: Long

    /** “其他人送出礼物”引导配置 */
    val otherSendEachDuration: Long
    val otherSendMaxDuration: Long


    /** “主播在线时无礼物停留”引导配置 */
    val noGiftSendDuration: Long
    val noGiftSendTriggerDuration: Long

    /** “连麦停留”引导配置 */
    val linkMicGuideDelay: Long
    val linkMicStayDuration: Long

    /** “订阅未送达”引导配置 */
    val subscribeGuideDelay: Long
    val subscribeStayDuration: Long
    val subscribeOneDayLimit: Int

    /** 礼物列表 */
    val propList: List<Int>

    object None : IGuideConfig {
        override val guideInterval: Long = 0

        override val otherSendEachDuration: Long = 0
        override val otherSendMaxDuration: Long = 0

        override val noGiftSendDuration: Long = 0
        override val noGiftSendTriggerDuration: Long = 0

        override val linkMicGuideDelay: Long = 0
        override val linkMicStayDuration: Long = 0

        override val subscribeGuideDelay: Long = 0
        override val subscribeStayDuration: Long = 0
        override val subscribeOneDayLimit: Int = 0

        override val propList: List<Int> = emptyList()
    }
}
