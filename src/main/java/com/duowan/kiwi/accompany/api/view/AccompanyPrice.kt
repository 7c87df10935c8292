/*
 * Computes a skill's displayed price from its profile, any discount and any coupon. Amounts are
 * stored as integers and shown after division by 100. The from function chooses between the
 * discount price and the coupon price before building the instance.
 */
package com.duowan.kiwi.accompany.api.view

import com.duowan.HUYA.ACDiscountAvailableList
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.AccompanyMasterSkillProfile
import com.duowan.HUYA.AccompanySkillProfile

data class AccompanyPrice(
    val priceNum: Int = 0,
    val originPriceNum: Int = 0,
    val skillUnit: String = "",
    val discount: String = "", // 折扣
    val couponName: String = "", // 优惠券名
    val couponPriceNum: Int = 0 // 优惠券价格
) {
    /**
     * Integer division drops the remainder, so a priceNum of 1250 shows as "12".
     */
    val price: String = (priceNum / 100).toString()
    val originPrice: String = (originPriceNum / 100).toString()
    /**
     * A zero or negative coupon amount gives an empty string, so nothing is shown.
     */
    val couponPrice: String = if (couponPriceNum > 0) (couponPriceNum / 100).toString() else ""
    val unit: String = "币/$skillUnit"

    companion object {
        fun from(
            skill: AccompanyMasterSkillDetail?,
            coupon: ACDiscountAvailableList?
        ): AccompanyPrice {
            val skillProfile: AccompanySkillProfile? = skill?.tBase
            val masterSkillProfile: AccompanyMasterSkillProfile? = skill?.tStat
            if (null == skillProfile || null == masterSkillProfile) {
                // A missing base or stat profile gives an all-default price.
                return AccompanyPrice()
            }
            var realPrice: Int
            var discountStr = ""
            // Discount type 1 uses iDiscountPrice as the price and shows iDiscount/10, so 85 gives
            // "8折". Any other positive type uses iDiscount itself as the price, with the
            // first-order label.
            if ((masterSkillProfile.tDiscountsInfo?.iType?: 0) > 0) {
                if (masterSkillProfile.tDiscountsInfo?.iType == 1) {
                    realPrice = masterSkillProfile.tDiscountsInfo?.iDiscountPrice ?: 0
                    discountStr = "${(masterSkillProfile.tDiscountsInfo?.iDiscount ?: 0) / 10}折"
                } else {
                    realPrice = masterSkillProfile.tDiscountsInfo?.iDiscount ?: 0
                    discountStr = "首单"
                }
            } else {
                realPrice = masterSkillProfile.iPrice
            }
            val couponInfo = coupon?.vCoupon?.getOrNull(0)
            val couponPrice: Int
            val couponName: String
            // Only the first coupon is read. When it exists, the list's iPrice overrides any
            // discount price, while discountStr is kept.
            if (null != couponInfo) {
                // 有优惠券时价格取优惠列表给出的价格
                realPrice = coupon!!.iPrice
                couponName = couponInfo.tCP?.sTag ?: ""
                couponPrice = couponInfo.tCP?.iPrice ?: 0
            } else {
                couponPrice = 0
                couponName = ""
            }
            return AccompanyPrice(
                priceNum = realPrice,
                originPriceNum = masterSkillProfile.iPrice,
                skillUnit = skillProfile.sUnit ?: "",
                discount = discountStr,
                couponName = couponName,
                couponPriceNum = couponPrice
            )
        }
    }
}
