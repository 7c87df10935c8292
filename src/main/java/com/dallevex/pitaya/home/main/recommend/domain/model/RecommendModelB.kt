package com.dallevex.pitaya.home.main.recommend.domain.model

import com.dallevex.pitaya.accompany.api.domain.MasterSkillCollection
import com.dallevex.pitaya.home.main.recommend.domain.RecommendGroup

/**
 * @param skillCollection: skill groups.
 * @param recommendItem: recommend items result.
 */
data class RecommendModelB(
    val refresh: Boolean,
    val skillCollection: MasterSkillCollection? = null,
    val recommendItem: List<Any> = listOf(),
    val error: Throwable? = null,
    val group: List<RecommendGroup>? = null
)
