package com.duowan.kiwi.inputbar.impl.giftquick

import com.duowan.kiwi.inputbar.api.giftquick.IGuideConfig

/**
 * 控制礼物引导的配置项.
 */


data class GuideConfig @JvmOverloads constructor(
    override val guideInterval: Long = 60 * 1000,
    override val otherSendMaxDuration: Long = 15 * 1000,
    override val otherSendEachDuration: Long = 5 * 1000,
    override val noGiftSendTriggerDuration: Long = 120 * 1000,
    override val noGiftSendDuration: Long = 8 * 1000,
    override val linkMicGuideDelay: Long =  1000 * 30,
    override val linkMicStayDuration: Long =  1000 * 8,
    override val subscribeGuideDelay: Long = 0,
    override val subscribeStayDuration: Long = 1000 * 8,
    override val subscribeOneDayLimit: Int = 3,
    override val propList: List<Int> = emptyList(),
) : IGuideConfig
