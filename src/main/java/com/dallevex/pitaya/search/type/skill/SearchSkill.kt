/*
 * Wraps a ViewCard for a skill search result, defaulting name and live count to its corner-mark
 * texts, icon to its image and click to its action.
 */
package com.dallevex.pitaya.search.type.skill

import app.core.CornerMarkType
import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.cornerMarkText

data class SearchSkill(
    val viewCard: ViewCard,
    val skillName: String? = viewCard.cornerMarkText(CornerMarkType.SEARCH_SKILL_PBCA1.code),
    val liveCount: String? = viewCard.cornerMarkText(951),
    val icon: String? = viewCard.sImage,
    val clickAction: String? = viewCard.sAction
)
