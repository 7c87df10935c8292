package com.dallevex.pitaya.home.main.recommend.domain.model

import com.dallevex.pitaya.accompany.api.domain.MasterSkillCollection
import com.dallevex.pitaya.home.main.recommend.domain.RecommendGroup

/**
 * @param skillCollection: skill groups.
 * @param groups: recommend groups result.
 */
data class RecommendModelC(
    val skillCollection: MasterSkillCollection? = null,
    val groups: List<RecommendGroup>? = null,
    val error: Throwable? = null,
)
