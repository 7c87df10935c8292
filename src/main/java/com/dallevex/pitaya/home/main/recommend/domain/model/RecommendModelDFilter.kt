/*
 * Holds a quick filter config and an optional error, both null by default.
 */
package com.dallevex.pitaya.home.main.recommend.domain.model

import com.dallevex.pitaya.accompany.recommendmaster.domain.CommonFilterConfig

data class RecommendModelDFilter(
    val quickFilterConfig: CommonFilterConfig? = null,
    val error: Throwable? = null
)
