/*
 * Joins a skill's base profile and master stats with an optional discount, status and hint text,
 * each looked up by the profile's iId. The list fromJce drops details that lack either part and
 * passes the rest through the single-skill fromJce.
 */
package com.dallevex.pitaya.accompany.masterskill.model

import com.duowan.HUYA.ACDiscountAvailableList
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.AccompanyMasterSkillProfile
import com.duowan.HUYA.AccompanySkillProfile
import com.duowan.HUYA.AccompanySkillStatus

data class MasterSkillStatus(
    val tBase: AccompanySkillProfile,
    val tStat: AccompanyMasterSkillProfile,
    val discount: ACDiscountAvailableList? = null,
    val status: AccompanySkillStatus? = null,
    val skillHintTip: String? = null
) {
    /**
     * Only a present status with iStatus 1 gives true; a null status or any other value gives
     * false.
     */
    val enable: Boolean
        get() = status?.iStatus == 1

    companion object {
        fun fromJce(
            profile: AccompanySkillProfile,
            tStat: AccompanyMasterSkillProfile,
            discount: Map<Int, ACDiscountAvailableList>?,
            status: Map<Int, AccompanySkillStatus>?,
            skillStatus: Map<Int, String>?
        ): MasterSkillStatus {
            // Any map that is null, or has no entry for the id, leaves its field null.
            return MasterSkillStatus(
                profile, tStat, discount?.get(profile.iId), status?.get(profile.iId),
                skillStatus?.get(profile.iId)
            )
        }

        fun fromJce(
            skillList: List<AccompanyMasterSkillDetail>?,
            discount: Map<Int, ACDiscountAvailableList>?,
            status: Map<Int, AccompanySkillStatus>?,
            skillStatus: Map<Int, String>?
        ): List<MasterSkillStatus> {
            // A null skillList gives an empty list, and the output keeps the input order.
            return skillList?.mapNotNull {
                if (it.tBase != null && it.tStat != null) {
                    fromJce(it.tBase!!, it.tStat!!, discount, status, skillStatus)
                } else {
                    return@mapNotNull null
                }
            } ?: emptyList()
        }
    }
}
