/*
 * Wraps a group's banner cards.
 */
package com.dallevex.pitaya.home.main.recommend.domain

data class RecommendBannerCollection(val banners: List<RecommendItem>) {
    /**
     * Keeps only children that are RecommendItem and drops all others.
     */
    constructor(group: RecommendGroup) : this(group.children.filterIsInstance<RecommendItem>())
}
