/*
 * Flattens a skill record into display-ready fields for a skill card, implementing
 * MixinSkillDetail. The secondary constructor reads the base and stat parts of the record, and the
 * companion helpers build the price and discount texts from them. The no-argument defaults stand
 * for an empty skill.
 */
package com.dallevex.pitaya.videopage.domain

import com.duowan.HUYA.AccompanyMasterSkillDetail

data class SkillDetail(override val skillId: Int = 0,
                       override val skillName: String? = null,
                       override val skillPrice: String? = null,
                       override val skillOriginalPrice: String? = null,
                       override val skillDiscount: String? = null,
                       override val skillIcon: String? = null,
                       override val skillLevel: String = "",
                       override val skillScore: Float = 0f,
                       override val orderCount: Int = 0,
) : MixinSkillDetail {

    /**
     * Missing base or stat parts give 0, 0f or empty strings here, unlike the null defaults of the
     * primary constructor.
     */
    constructor(skillDetail: AccompanyMasterSkillDetail): this(
            skillId = skillDetail.tBase?.iId ?: 0,
            skillName = skillDetail.tBase?.sName ?: "",
            skillPrice = discountPriceText(skillDetail),
            skillOriginalPrice = originalPriceText(skillDetail),
            skillDiscount = discountLabel(skillDetail),
            skillIcon = skillDetail.tBase?.sIcon ?: "",
            skillLevel = skillDetail.tStat?.sLevel ?: "",
            skillScore = skillDetail.tStat?.iGoodRate?.toFloat() ?: 0f,
            orderCount = skillDetail.tStat?.iCustomerCount ?: 0,
    )

    companion object {

        // Prices use integer division by 100, so 1999 gives "19币/" followed by the unit, and
        // missing discount info counts as 0.
        private fun discountPriceText(skillDetail: AccompanyMasterSkillDetail): String {
            val price = skillDetail.tStat?.tDiscountsInfo?.iDiscountPrice ?: 0
            return "${price / 100}币/${skillDetail.tBase?.sUnit}"
        }

        private fun originalPriceText(skillDetail: AccompanyMasterSkillDetail): String {
            val price = skillDetail.tStat?.iPrice ?: 0
            return "${price / 100}币/${skillDetail.tBase?.sUnit}"
        }

        // Type 2 gives the fixed first-order label and type 1 shows iDiscount divided by ten, so
        // 85 gives "8折"; any other or missing type gives null.
        private fun discountLabel(skillDetail: AccompanyMasterSkillDetail): String? {
            val discountInfo = skillDetail.tStat?.tDiscountsInfo
            return when {
                discountInfo?.iType == 2 -> "首单"
                discountInfo?.iType == 1 -> "${(discountInfo?.iDiscount ?: 0) / 10}折"
                else -> null
            }
        }
    }

}
