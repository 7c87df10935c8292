/*
 * Models the adjustable guard package, where the buyer picks a month count and the price, level
 * and end date follow from it. The month limit comes from the app id. The fixed packages in the
 * same response, keyed by day count, supply the price when one matches the chosen days. Derived
 * values are getters, so they follow customGuardMonth as soon as it is set.
 */
package com.duowan.kiwi.base.paycustombiz.guard.data

import com.duowan.HUYAWEB.GuardPayPackageConf
import com.duowan.kiwi.base.paycustombiz.utils.dayToTimeMillis
import com.duowan.kiwi.base.paycustombiz.utils.timeMillisToDay

/**
 * 可升级的套餐
 */
data class CustomBaseGuardPay(val packageConf: GuardPayPackageConf, val guardPayCustomBizInfo: GuardPayCustomBizInfo)  : BaseGuardPay() {

    /**
     * App ids not in this map allow only one month.
     */
    private val maxMonthMap = mapOf(2036 to 520, 2037 to 100, 2038 to 15)
    val maxMonth = maxMonthMap[guardPayCustomBizInfo.appId] ?: 1

    /**
     * Duplicate day counts keep the last package; a missing response gives an empty map.
     */
    val guardDaysToPackageConfMap = (guardPayCustomBizInfo.payInfoRsp
        ?.guardPayPackageInfo?.vPackageConf?.filter { it.isCustomPack != 1 }
        ?.associateBy { it.guardDays }) ?: hashMapOf()

    // 可选择的月数，默认与套餐的一致
    var customGuardMonth = packageConf.guardDays/30
        set(value) {
            // Out-of-range values are dropped silently: with maxMonth 15, setting 20 keeps the old
            // month.
            if(value in 1..maxMonth) {
                field = value
            }
        }

    val guardLevel = guardPayCustomBizInfo.payInfoRsp?.guardPayPackageInfo?.guardLevel ?: 0
    val guardEndTime = (guardPayCustomBizInfo.payInfoRsp?.guardPayPackageInfo?.guardEndTime ?: 0L) * 1000
    // 本次开通守护后，计算到期时间
    fun customGuardEndTime() : Long {
        // Remaining days of the current guard, never negative, plus the days bought, capped at the
        // service maximum; e.g. 10 days left plus 3 months gives 100 days from now.
        return (
            ((guardEndTime - System.currentTimeMillis()).timeMillisToDay().coerceAtLeast(0) + customGuardDays)
                .coerceAtMost(guardPayCustomBizInfo.guardUpgradeMaxDays())
        ).dayToTimeMillis() + System.currentTimeMillis()
    }
    val customGuardDays get() = customGuardMonth * 30

    // 购买后对应等级
    val customGuardLevel get() = (guardLevel + customGuardMonth).coerceAtMost(10000)

    // 价格另算
    val customPayTotal  : Double get() {
        //优先从服务器拿
        packageConf.run {
            // Inside run, payTotal is the package's own value; with no fixed package of that
            // length it is multiplied by the months, e.g. 30 × 4 = 120.
            return guardDaysToPackageConfMap[customGuardDays]?.payTotal ?: payTotal * customGuardMonth
        }
    }

    // 原价另算
    val customPayTotalOriginal get() = guardDaysToPackageConfMap[customGuardDays]?.originalPayTotal ?: 0.0

    override val payTotal get() = customPayTotal * 100               // 以分为单位的价格

    override val guardDays get() = customGuardDays

    val selectIndex get() = guardPayCustomBizInfo.selectIndex

    val isSelectUpgrade get() = guardPayCustomBizInfo.selectUpgrade
}
