/*
 * Wraps a fixed-length guard package from the server, exposing its texts and price and reading
 * selection state from the shared info object.
 */
package com.duowan.kiwi.base.paycustombiz.guard.data

import com.duowan.HUYAWEB.GuardPayPackageConf
import com.dallevex.mtp.utils.FP

data class NormalBaseGuardPay (val packageConf: GuardPayPackageConf, val guardPayCustomBizInfo: GuardPayCustomBizInfo)  : BaseGuardPay() {

    /**
     * Texts are copied once at construction, while the price getters read packageConf on every
     * call.
     */
    val packDesc = packageConf.packDesc
    val packName = packageConf.packName
    val effectiveDesc = packageConf.effectiveDesc

    val payTotalYuan get() =  packageConf.payTotal
    val originalPayTotal = packageConf.originalPayTotal              // 原价
    /**
     * Yuan to cents, e.g. 12.5 becomes 1250.0.
     */
    override val payTotal get() =  payTotalYuan * 100               // 以分为单位的价格

    override val guardDays get() = packageConf.guardDays

    val selectIndex get() = guardPayCustomBizInfo.selectIndex

    val isSelectUpgrade get() = guardPayCustomBizInfo.selectUpgrade
    // 未选择累计升级且有描述时才显示出来
    fun showDesc() = isSelectUpgrade.not() && FP.empty(packageConf.packDesc).not()
}
