/*
 * Maps a payment-channel key to a newly created PayStrategy, where several alias keys share one
 * strategy class.
 */
package com.duowan.kiwi.pay.paystrategy

import app.core.AlipayPayStrategy
import app.core.PayStrategy
import app.core.QQPayStrategy
import app.core.RechargeResultListener
import app.core.UnionPayStrategy
import app.core.WeixinAppPayStrategy
import app.core.WxWapPayStrategy

class PayStrategyFactory {
    companion object {

        /**
         * Matching is exact and case-sensitive; a null or unrecognised key falls through to else
         * and returns null, so callers must handle the missing strategy.
         */
        fun obtainPayStrategy(key: String?): PayStrategy? {
            return when (key) {
                "Wx-Wap", "WeixinWap" -> WxWapPayStrategy()
                "Wx-WapApp", "WeixinApp", "WeixinPitaya" -> WeixinAppPayStrategy()
                "Zfb-WapApp", "ZfbApp", "ZfbHuabei", "Zfb-WapAppHuabei", "ZfbSubApp" -> AlipayPayStrategy()
                "Qq-WapApp", "QqApp", "QqPitaya" -> QQPayStrategy()
                "HuyaB", "Goldbean", "Yb", "Yb-Balance-Mobile", "HuyaBSub" -> RechargeResultListener()
                "UnionWap" -> UnionPayStrategy()
                else -> null
            }
        }
    }
}
