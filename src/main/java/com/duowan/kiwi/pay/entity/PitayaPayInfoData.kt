/*
 * Carries the pay channels, package items and bean price of a pay-info reply, and any of them may
 * be null. toString prints all three.
 */
package com.duowan.kiwi.pay.entity

import com.duowan.auk.NoProguard

class PitayaPayInfoData : NoProguard {
    var payType: List<PayChannel>? = null
    var payPackage: List<PayPackageItem>? = null
    var beanPrice: Double? = null

    override fun toString(): String {
        return "PayInfoData{" +
                "payType=" + payType +
                ", payPackage=" + payPackage +
                ", beanPrice=" + beanPrice +
                '}'
    }
}
