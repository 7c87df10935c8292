/*
 * Holds a recommend-list section title and subtitle with a RecommendTitleItemType, NORMAL_TITLE by
 * default. Equality covers all three fields.
 */
package com.dallevex.pitaya.home.main.recommend.domain

data class RecommendTitleItem(
    val title : String,
    val subTitle : String,
    val refreshStyle :RecommendTitleItemType = RecommendTitleItemType.NORMAL_TITLE,

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendTitleItem) return false

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (refreshStyle != other.refreshStyle) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, a title hash of 1 and a subtitle hash of 2 give 33, then 1023 plus the
        // refreshStyle hash.
        var result = title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + refreshStyle.hashCode()
        return result
    }
}
