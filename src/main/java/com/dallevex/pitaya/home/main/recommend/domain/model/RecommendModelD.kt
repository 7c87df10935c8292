/*
 * Holds recommend head data, a skill collection and an optional error; oldStyle defaults to false
 * and the rest to null.
 */
package com.dallevex.pitaya.home.main.recommend.domain.model

import com.dallevex.pitaya.accompany.api.domain.HomeRecommendHeadData
import com.dallevex.pitaya.accompany.api.domain.MasterSkillCollection

data class RecommendModelD(
    val oldStyle: Boolean = false,
    val homeRecommendHeadData: HomeRecommendHeadData? = null,
    val skillCollection: MasterSkillCollection? = null,
    val error: Throwable? = null
)
