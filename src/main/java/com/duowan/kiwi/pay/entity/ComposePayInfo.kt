/*
 * Pairs the goldBean and huyaCoin PayInfo values built from one GetPayPackageProductRsp, plus a
 * selectGold flag.
 */
package com.duowan.kiwi.pay.entity

import com.duowan.HUYA.GetPayPackageProductRsp
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

data class ComposePayInfo(
        @JvmField val goldBean: PayInfo,
        @JvmField val huyaCoin: PayInfo,
        @JvmField val selectGold: Boolean
) {

    companion object {

        @JvmStatic
        fun fromGetPayPackageProductRsp(getPayPackageProductRsp: GetPayPackageProductRsp): ComposePayInfo {
            // The factory always sets selectGold to false; convert gets true only for goldbeanPack
            // and false for hycoinPack.
            return ComposePayInfo(
                    PayInfo.convert(getPayPackageProductRsp.goldbeanPack, true),
                    PayInfo.convert(getPayPackageProductRsp.hycoinPack, false),
                    false
            )
        }
    }
}
