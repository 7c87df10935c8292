/*
 * Wraps a list of recent cards, which can be taken from a group's children.
 */
package com.dallevex.pitaya.home.main.recommend.domain

class RecommendRecentCardCollection(val recentCardItem: List<Any>) {
    constructor(group: RecommendGroup) : this(group.children)
}
