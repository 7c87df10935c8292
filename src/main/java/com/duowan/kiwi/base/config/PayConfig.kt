/*
 * Keeps the last payment channel and the month counts of the last guard and noble purchases in
 * local storage, readable anywhere but written only through the setupConfigOnPay overloads. Each
 * overload records the channel from its own parameter type, and only the CommonPayParam one also
 * updates a month field, chosen by app id.
 */
package com.duowan.kiwi.base.config

import com.duowan.HUYARECHARGE.ChargeReqData
import com.duowan.kiwi.pay.entity.CommonPayParam
import com.duowan.kiwi.pay.entity.PayInfoParam
import com.dallevex.pitaya.mvp.common.LocalStore

object PayConfig {
    /**
     * 上一次贵族月
     */
    var lastNobleMonth: Int by LocalStore(key = "pay_lastNobleMonth", defaultValue = 0)
        private set

    /**
     * 上一次守护月
     */
    var lastGuardMonth: Int by LocalStore(key = "pay_lastGuardMonth", defaultValue = 0)
        private set

    /**
     * 上一次购买是在什么端下的
     */
    var lastPayChannel: String by LocalStore(key = "pay_lastPayChannel", defaultValue = "")
        private set

    @JvmStatic
    fun setupConfigOnPay(param: CommonPayParam) {
        lastPayChannel = param.payType
        // 2036..2038 store the guard month, 1085 stores the noble month
        when (param.appId) {
            2036 -> lastGuardMonth = param.goodsNum
            2037 -> lastGuardMonth = param.goodsNum
            2038 -> lastGuardMonth = param.goodsNum
            // The noble month comes from nobleMonth, not goodsNum as for guards.
            1085 -> lastNobleMonth = param.nobleMonth
        }
    }

    @JvmStatic
    fun setupConfigOnPay(param: ChargeReqData) {
        // A null channel code is stored as an empty string, the same as the default.
        lastPayChannel = param.chcode ?: ""
    }

    @JvmStatic
    fun setupConfigOnPay(param: PayInfoParam) {
        lastPayChannel = param.payType ?: ""
    }
}
