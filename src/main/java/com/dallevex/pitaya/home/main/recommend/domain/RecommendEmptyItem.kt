/*
 * A marker entry with no state.
 */
package com.dallevex.pitaya.home.main.recommend.domain

class RecommendEmptyItem {
    /**
     * Any two instances compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is RecommendEmptyItem
    }

    /**
     * The constant keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return 32532553
    }
}
