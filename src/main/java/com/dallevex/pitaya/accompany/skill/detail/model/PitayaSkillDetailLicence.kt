/*
 * Immutable bundle of a skill's licence, discount, image, background wall and tag lists. Every
 * field defaults to null or empty, so a partial instance can be built. error holds a Throwable
 * next to the data.
 */
package com.dallevex.pitaya.accompany.skill.detail.model

import com.duowan.HUYA.ACDiscountAvailableList
import com.duowan.HUYA.ACSkillLicenceInfo
import com.duowan.HUYA.ACSkillLicenceTag
import com.duowan.HUYA.BackgroundWallItem

data class PitayaSkillDetailLicence(
        val info: ACSkillLicenceInfo? = null, // 服务证
        val discount: ACDiscountAvailableList? = null, // 新人折扣
        val skillImage: String = "", // 技能图
        val backgroundWall: List<BackgroundWallItem> = emptyList(), // 用户主页背景墙
        val primeTags: List<ACSkillLicenceTag> = emptyList(), // 主要标签
        val extraTags: List<ACSkillLicenceTag> = emptyList(), // 附加标签
        val error: Throwable? = null
)
