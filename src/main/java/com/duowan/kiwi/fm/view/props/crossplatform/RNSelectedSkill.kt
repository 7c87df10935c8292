/*
 * Holds a selected order skill in the shape sent to React Native, and toMap writes every field as
 * a string.
 */
package com.duowan.kiwi.fm.view.props.crossplatform

import com.duowan.kiwi.fm.view.props.order.FmOrderSkill
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap

data class RNSelectedSkill(val id: Int, val icon: String?, val name: String?, val masterUid: Long) {

    fun toMap(): ReadableMap {
        return Arguments.createMap().apply {
            putString("skill_id", id.toString())
            putString("skill_icon", icon ?: "")
            putString("skill_name", name ?: "")
            putString("master_uid", masterUid.toString())
        }
    }

    companion object {

        val INVALID_SKILL = RNSelectedSkill(0, "", "", 0L)

        fun from(skill: FmOrderSkill?): RNSelectedSkill {
            // masterUid is taken from the priceId of the first mic entry. For example, a skill
            // with id 5 and an empty micList still yields INVALID_SKILL, whose id 0 callers treat
            // as no skill.
            val priceInfo = skill?.micList?.firstOrNull()
            return if (skill == null || skill.id <= 0 || priceInfo == null) INVALID_SKILL else
                RNSelectedSkill(
                    skill.id,
                    skill.icon,
                    skill.name,
                    priceInfo.priceId
                )
        }
    }
}
