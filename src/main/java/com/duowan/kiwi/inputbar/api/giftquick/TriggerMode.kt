/*
 * Integer codes naming guide trigger types; values run 0 through 5, NO_GIFT_SEND being 2.
 */
package com.duowan.kiwi.inputbar.api.giftquick

/**
 * 礼物直通车引导触发类型。
 */
object TriggerMode {

    const val NONE = 0x0

    const val OTHER_SEND = 0x1

    const val NO_GIFT_SEND = 0x1 shl 1

    const val SUBSCRIBED_STAY = 3

    const val PK_SCORE_LOSE = 4

    const val LINK_MIC_STAY = 5
}
