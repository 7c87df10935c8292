package com.dallevex.pitaya.search.type.group

import com.duowan.HUYA.ViewCard

data class GroupTextItem(
        val name: String,
        val action: String,
        val index: Int
) {
    /**
     * The display name is the card's title text. The index is passed through unchanged. Null
     * fields become empty strings.
     */
    constructor(index: Int, viewCard: ViewCard) : this(
            viewCard.tTitle?.tText?.sText ?: "",
            viewCard.sAction ?: "",
            index
    )
}
