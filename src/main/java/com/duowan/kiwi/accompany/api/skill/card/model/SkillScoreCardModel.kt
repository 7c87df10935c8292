/*
 * Holds the licence items a score card shows and whether the user had none.
 */
package com.duowan.kiwi.accompany.api.skill.card.model

import com.duowan.HUYA.ACSkillLicenceItem

data class SkillScoreCardModel(
    val skillLicenceCard: List<ACSkillLicenceItem>,
    // 是否没有技能证书
    val noSkillLicence: Boolean
)
