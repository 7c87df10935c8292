/*
 * Describes which gift a quick-send entrance shows and its settings; None supplies zero and false
 * for every property.
 */
package com.duowan.kiwi.inputbar.api.giftquick

/**
 * 入口。显示哪个礼物，并配置礼物属性。
 */
interface IDirectGiftEntrance {

    val id: Int

    val isGoTv: Boolean

    val count: Int

    val triggerMode: Int

    object None : IDirectGiftEntrance {
        override val id: Int = 0
        override val isGoTv: Boolean = false
        override val count: Int = 0
        override val triggerMode: Int = 0
    }
}
