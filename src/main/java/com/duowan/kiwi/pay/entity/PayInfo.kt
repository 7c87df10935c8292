/*
 * Assembles a PayInfo from the same three response types that PayChannel converts, combining its
 * channel list with PayPackageItem packages and a BeanPrice. Each source fills bean prices
 * differently: fixed at 1000 and 10000, taken from the response with those fallbacks, or the
 * response gold price with silver fixed at 10000. isValid needs a non-empty channel list and a
 * bean price.
 */
package com.duowan.kiwi.pay.entity

import com.duowan.HUYA.PayPackage
import com.duowan.HUYAWEB.GetPayInfoRsp
import com.duowan.HUYAWEB.GetbeanPackageExperimentsConfigRsp
import com.dallevex.mtp.utils.FP

data class PayInfo(
        var payChannels: List<PayChannel>? = null,
        var payPackages: List<PayPackageItem>? = null,
        var beanPrice: BeanPrice? = null,
        var isCustomEnable: Boolean = false) {

    companion object {
        fun convert(payPackage: PayPackage?, isGoldBean : Boolean): PayInfo {
            // A null package yields an all-default PayInfo, whose null channel list and null bean
            // price make isValid false.
            if (payPackage == null) {
                return PayInfo()
            }
            // 使用固定的默认金豆/银豆价格
            val payChannels = PayChannel.convertList(payPackage)
            val payPackages = PayPackageItem.convertList(payPackage, isGoldBean)
            val beanPrice = BeanPrice(1000, 10000)
            val isCustomEnable = payPackage.isCustomAmount == 1
            return PayInfo(payChannels, payPackages, beanPrice, isCustomEnable)
        }

        @JvmStatic
        fun convert(getPayInfoRsp: GetPayInfoRsp): PayInfo {
            val payChannels = PayChannel.convertList(getPayInfoRsp)
            val payPackages = PayPackageItem.convertList(getPayInfoRsp)
            val beanPriceDetail = getPayInfoRsp.beanPrice
            val beanPrice  = BeanPrice(beanPriceDetail?.goldbeanPrice?: 1000,
                    beanPriceDetail?.silverbeanPrice ?: 10000)
            return PayInfo(payChannels, payPackages, beanPrice)
        }

        @JvmStatic
        fun convert(rsp: GetbeanPackageExperimentsConfigRsp): PayInfo {
            val payChannels = PayChannel.convertList(rsp)
            val payPackages = PayPackageItem.convertList(rsp)
            val beanPrice  = BeanPrice(rsp.beanPrice, 10000)
            return PayInfo(payChannels, payPackages, beanPrice)
        }
    }

    /**
     * Builds a new PayInfo that holds the same list and BeanPrice instances, so changes made
     * inside them show through both objects.
     */
    fun copy() : PayInfo{
        return PayInfo(payChannels, payPackages, beanPrice, isCustomEnable)
    }

    fun isValid(): Boolean {
        return !FP.empty(payChannels) && beanPrice != null
    }
}
