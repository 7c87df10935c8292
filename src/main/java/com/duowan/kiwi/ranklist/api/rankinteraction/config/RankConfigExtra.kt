/*
 * Holds the TYPE values that AbsRankInteractionConfig uses to identify sub-pages.
 */
package com.duowan.kiwi.ranklist.api.rankinteraction.config

object RankConfigExtra {
    /** 支持的下标类型 */
    enum class TYPE {
        Activity,
    }

}
