/*
 * Describes one recharge package option and builds lists of them from three kinds of server reply.
 * Each convertList overload maps every element of a nullable list on its reply to an item, keeping
 * the order. It returns an empty list when that list is null. Fields that an overload does not set
 * keep their constructor defaults of 0 or null.
 */
package com.duowan.kiwi.pay.entity

import com.duowan.HUYA.PayPackage
import com.duowan.HUYA.PayPackageProduct
import com.duowan.HUYAWEB.GetPayInfoRsp
import com.duowan.HUYAWEB.GetbeanPackageExperimentsConfigRsp
import com.duowan.HUYAWEB.PayPackageDetail
import com.duowan.HUYAWEB.PayPackageInfo

data class PayPackageItem(
    var buyWay: Int = 0,
    var payMoney: Int = 0,
    var exchangeBean: Int = 0,
    var giftBean: Int = 0,
    var goodsNum: Int = 0,
    @JvmField var cornerMark: String? = null,
    @JvmField var bannerImg: String? = null,
    @JvmField var rechargeBadgeIcon: String? = null,
    @JvmField var bannerJumpUrl: String? = null,
    @JvmField var prodId: String? = null,
    @JvmField var prodName: String? = null,
    @JvmField var chargeAmount: Int = 0,// 虚拟币
    @JvmField var payAmount: Int = 0, // 人民币
    @JvmField var remark: String? = null,//充值赠送虎币描述
) {

    /**
     * A default-built item fails this check because payMoney and exchangeBean start at 0. buyWay
     * and giftBean may be 0.
     */
    fun isValid(): Boolean {
        return buyWay >= 0 && payMoney > 0 && exchangeBean > 0 && giftBean >= 0
    }

    companion object {


        @JvmStatic
        fun convertList(payPackage: PayPackage, isGoldBean: Boolean): List<PayPackageItem> {
            payPackage.vPayPackageProduct?.let {
                val payPackages = mutableListOf<PayPackageItem>()
                it.forEachIndexed { index, p ->
                    val item = PayPackageItem(
                        buyWay = index + 1,
                        payMoney = p.amount.toInt(),
                        cornerMark = p.cornerMarkUrl,
                        bannerImg = p.bannerUrl,
                        rechargeBadgeIcon = p.rechargeIcon,
                        bannerJumpUrl = p.jumpUrl,
                    )
                    // In gold-bean mode the amount is scaled by 1000: amount 6 gives payMoney 6
                    // and exchangeBean 6000. Otherwise the amount fills exchangeBean, chargeAmount
                    // and payAmount alike.
                    if (isGoldBean) {
                        item.exchangeBean = (p.amount * 1000).toInt()
                    } else {
                        item.exchangeBean = p.amount.toInt()
                        item.chargeAmount = p.amount.toInt()
                        item.payAmount = p.amount.toInt()
                    }
                    payPackages.add(item)
                }

                return payPackages
            } ?: kotlin.run {
                return listOf()
            }
        }

        /**
         * buyWay, exchangeBean and giftBean are copied as sent, and payMoney is narrowed with
         * toInt. The image, link and product fields stay null.
         */
        fun convertList(getPayInfoRsp: GetPayInfoRsp): List<PayPackageItem> {
            getPayInfoRsp.payPackage?.apply {
                val payPackages = mutableListOf<PayPackageItem>()
                forEach {
                    payPackages.add(
                        PayPackageItem(
                            buyWay = it.buyWay,
                            payMoney = it.payMoney.toInt(),
                            exchangeBean = it.exchangeBean,
                            giftBean = it.giftBean
                        )
                    )
                }
                return payPackages
            } ?: kotlin.run {
                return listOf()
            }
            return listOf()
        }


        /**
         * The reply's beanNum becomes exchangeBean, and giftBean stays 0, so isValid depends only
         * on buyWay, payMoney and beanNum.
         */
        fun convertList(rsp: GetbeanPackageExperimentsConfigRsp): List<PayPackageItem> {
            rsp.vPayPackageDetail?.apply {
                val payPackages = mutableListOf<PayPackageItem>()
                forEach {
                    payPackages.add(
                        PayPackageItem(
                            buyWay = it.buyWay,
                            payMoney = it.payMoney.toInt(),
                            exchangeBean = it.beanNum,
                        )
                    )
                }
                return payPackages
            } ?: kotlin.run {
                return listOf()
            }
            return listOf()
        }
    }
}
