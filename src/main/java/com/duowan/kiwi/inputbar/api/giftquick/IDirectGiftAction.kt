/*
 * Defines the closed set of actions the gift quick-send flow can produce: None for no action, and
 * guide actions tied to triggers such as others sending gifts, a PK score loss, a link-mic stay or
 * a subscribe stay. Only None also implements INoCoolDownAction, the sealed marker for actions
 * exempt from cool-down.
 */
package com.duowan.kiwi.inputbar.api.giftquick

/**
 * 礼物直通车行为。
 */
sealed interface IDirectGiftAction {

    /**
     * 无行为
     */
    object None : IDirectGiftAction, INoCoolDownAction {
        /**
         * Overridden because a plain object declaration otherwise prints its class name and hash
         * code.
         */
        override fun toString(): String {
            return "IQuickSendAction: None"
        }
    }

    /**
     * 引导行为。
     */
    sealed interface IGuideAction : IDirectGiftAction

    /**
     * 其他人连送触发引导。
     *
     * @param id 礼物ID
     * @param num 礼物送出数量
     */
    data class OtherSend(val id: Int, val num: Int) : IGuideAction

    /**
     * 连续未送达阈值触发引导。
     */
    object NoGiftSend : IGuideAction {
        override fun toString(): String {
            return "IGuideAction: NoGiftSend"
        }
    }

    /**
     * PK 积分击败触发引导
     *
     * @param id 礼物ID
     * @param seconds 持续时间（单位：秒）
     */
    data class PkScoreLose(val id: Int, val seconds: Long) : IGuideAction

    /**
     * 连麦停留触发引导
     */
    object LinkMicStay : IGuideAction {
        override fun toString(): String {
            return "IGuideAction: LinkMicStay"
        }
    }

    /**
     * 订阅未送达触发引导
     */
    object SubscribeStay : IGuideAction {
        override fun toString(): String {
            return "IGuideAction: SubscribeStay"
        }
    }

    /**
     * 标记行为不需要冷却时间。
     */
    sealed interface INoCoolDownAction
}
