/*
 * Builds the order-panel view of an accompany skill from server records, with its id, icon, name,
 * level and one price entry per target mic user. The primary constructor holds the result. The
 * single-owner constructor creates one price entry for the skill's owner and marks the skill as
 * reward or lottery by id. The all-mic constructor creates one entry per uid and always sets
 * isReward and toAllMic.
 */
package com.duowan.kiwi.fm.view.props.order

import android.annotation.SuppressLint
import app.core.AccompanyPriceInfo
import com.duowan.HUYA.ACDiscountAvailableList
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.UserBase
import com.duowan.kiwi.accompany.api.view.AccompanyPrice

data class FmOrderSkill(
    val id: Int,
    val icon: String?,
    val name: String,
    val level: String,
    val micList: List<AccompanyPriceInfo>,
    val isReward: Boolean,
    val isLottery: Boolean,
    val toAllMic: Boolean,
) {
    /**
     * Id, name and level fall back to 0 or an empty string. The discount is looked up by the skill
     * id only when tBase exists. The flags need a non-null id that matches: rewardSkillId 5 with
     * iId 5 gives isReward true, and a null tBase gives false.
     */
    @SuppressLint("AvoidJavaCollection")
    constructor(
        jce: AccompanyMasterSkillDetail,
        owner: UserBase?,
        rewardSkillId: Int?,
        lotterySkillId: Int?,
        discount: Map<Int, ACDiscountAvailableList>?,
    ) : this(
        jce.tBase?.iId ?: 0,
        jce.tBase?.sIcon,
        jce.tBase?.sName ?: "",
        jce.tStat?.sLevel ?: "",
        listOf(
            AccompanyPriceInfo(
                owner?.lUid ?: 0L,
                owner?.sNickName ?: "",
                AccompanyPrice.from(
                    jce,
                    jce.tBase?.let { discount?.get(it.iId) }
                )
            )
        ),
        rewardSkillId != null && jce.tBase?.iId == rewardSkillId,
        lotterySkillId != null && jce.tBase?.iId == lotterySkillId,
        false
    )

    /**
     * Builds a skill offered to every mic; the skill shown defaults to the first entry's skill.
     */
    @SuppressLint("AvoidJavaCollection")
    constructor(
        uidToDiscountAndSkill: Map<Long, Pair<ACDiscountAvailableList?, AccompanyMasterSkillDetail?>>,
        rewardSkill: AccompanyMasterSkillDetail = uidToDiscountAndSkill.values.firstOrNull()!!.second!!,
    ) : this(
        rewardSkill.tBase?.iId ?: 0,
        rewardSkill.tBase?.sIcon,
        rewardSkill.tBase?.sName ?: "",
        rewardSkill.tStat?.sLevel ?: "",
        uidToDiscountAndSkill.mapNotNull {
            val discountAndSkill = it.value
            val skill = discountAndSkill.second
            // mapNotNull drops uids whose skill is null, so micList can be shorter than the map.
            // If rewardSkill is omitted, an empty map or a null first skill throws
            // NullPointerException.
            if (skill != null) {
                AccompanyPriceInfo(
                    it.key,
                    "全麦用户",
                    AccompanyPrice.from(
                        skill,
                        discountAndSkill.first,
                    )
                )
            } else {
                null
            }
        },
        true,
        isLottery = false,
        true
    )

}
