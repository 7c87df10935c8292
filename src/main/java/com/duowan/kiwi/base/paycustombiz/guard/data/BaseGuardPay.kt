/*
 * Shared base for guard packages: price in cents and days bought.
 */
package com.duowan.kiwi.base.paycustombiz.guard.data

abstract class BaseGuardPay {

    /**
     * 实际要支付的金额（分），对于可升级的套餐，它不是固定的
     */
    abstract val payTotal:  Double

    // 用于支付的天数
    abstract val guardDays : Int
}
