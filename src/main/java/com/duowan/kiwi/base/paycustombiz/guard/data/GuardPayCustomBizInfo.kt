/*
 * Holds one pay screen's guard state. It turns the response's package configs into Custom or
 * Normal items, each keeping a reference back here, and picks the first selection from the last
 * purchased month count. The upgrade toggle is stored locally and honoured only for app ids 2037
 * or 2038 when a guard level already exists.
 */
package com.duowan.kiwi.base.paycustombiz.guard.data

import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYAWEB.GetPayComponentInfoRsp
import com.duowan.kiwi.base.config.PayConfig
import com.duowan.kiwi.pay.entity.CommonPayActionBean
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo
import com.dallevex.pitaya.mvp.common.LocalStore

data class GuardPayCustomBizInfo(
    val payActionBean: CommonPayActionBean? = null,
    val payInfoRsp: GetPayComponentInfoRsp? = null) {

    /**
     * Declared before payPackageItems because CustomBaseGuardPay reads appId while that list is
     * built.
     */
    val appId  = payActionBean?.appId ?: 0

    // 本地记录是否选择累计升级
    private var  _selectUpgradeLocal by LocalStore(key = "guard_pay_select_upgrade", defaultValue = false)


    val payPackageItems = ArrayList<BaseGuardPay>().apply {
        payInfoRsp?.guardPayPackageInfo?.vPackageConf?.forEach { packageConf ->
            if(packageConf.isCustomPack == 1)  {
                ListUtils.add(this, CustomBaseGuardPay(packageConf, this@GuardPayCustomBizInfo))
            } else {
                ListUtils.add(this, NormalBaseGuardPay(packageConf, this@GuardPayCustomBizInfo))
            }
        }
    }

    /**
     * The stored choice counts only when upgrading is allowed; setting it also writes to local
     * storage.
     */
    var selectUpgrade = allowSelectUpgrade() && _selectUpgradeLocal
        set(value) {
            field = value
            _selectUpgradeLocal = value
        }

    fun allowSelectUpgrade() = isHighGuard && !isOpenType   // 只有高等级守护且已开通时允许累计开通

    var selectIndex   = lastGuardPayMonth.let {
        if(it > 0)  {
            //  找到指定的月份所在位置，找不到选自定义菜单
            val index = payPackageItems.indexOfFirst { it is NormalBaseGuardPay && it.guardDays == lastGuardPayMonth * 30 }
            val customIndex = payPackageItems.indexOfFirst { it is CustomBaseGuardPay }

            // With no match the custom item is chosen and given that month count, which its setter
            // may refuse; if there is no custom item either, -1 becomes 0 below.
            return@let if(index < 0) {
                // 赋值默认
                val defaultItem = payPackageItems.getOrNull(customIndex) as? CustomBaseGuardPay
                if(defaultItem != null) {
                    defaultItem.customGuardMonth = lastGuardPayMonth
                }
                customIndex
            } else {
                index
            }
        } else {
            0           // 默认选第一个
        }
    }.coerceAtLeast(0)

    /**
     * Null when the list is empty.
     */
    fun currentItem() = payPackageItems.getOrNull(selectIndex)

    val guardLevel get() =  payInfoRsp?.guardPayPackageInfo?.guardLevel ?: 0

    val lastGuardPayMonth get() = PayConfig.lastGuardMonth

    fun guardUpgradeMaxDays() = ServiceCenter2.getService(IGuardInfo::class.java).guardMaxDays

    val isHighGuard get() = appId == 2037 || appId == 2038

    val isOpenType get() =  guardLevel <= 0
}
