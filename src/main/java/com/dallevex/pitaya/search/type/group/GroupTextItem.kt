package com.dallevex.pitaya.search.type.group

import com.duowan.HUYA.ViewCard

data class GroupTextItem(
        val name: String,
        val action: String,
        val index: Int
) {
    /**
     * The display name is taken from sId, not from a title field. The index is passed through
     * unchanged. Null fields become empty strings.
     */
    constructor(index: Int, viewCard: ViewCard) : this(
            viewCard.sId ?: "",
            viewCard.sAction ?: "",
            index
    )
}
