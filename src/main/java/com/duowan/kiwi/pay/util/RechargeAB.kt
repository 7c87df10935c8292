/*
 * Chooses between a total amount and a difference amount using the dynamic config flag
 * HYFastRechargeABKey. The flag defaults to true, which returns the total; false returns the
 * difference.
 */
package com.duowan.kiwi.pay.util

import app.core.ServiceCenter2
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule

object RechargeAB {
    private fun Number.ab(payDiff: Number): Number {
        return if (ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("HYFastRechargeABKey", true)) this else payDiff
    }

    fun totalOrDiff(payTotal: Long, payDiff: Long): Long {
        return payTotal.ab(payDiff).toLong()
    }

    fun totalOrDiff(payTotal: Double, payDiff: Double): Double {
        return payTotal.ab(payDiff).toDouble()
    }
}
