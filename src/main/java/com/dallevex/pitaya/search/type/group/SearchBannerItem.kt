/*
 * Holds a banner's action, image and trace strings taken from a ViewCard, with missing values as
 * empty strings.
 */
package com.dallevex.pitaya.search.type.group

import com.duowan.HUYA.ViewCard

data class SearchBannerItem(
        val action: String,
        val image: String,
        val trace: String
) {
    constructor(viewCard: ViewCard) : this(
            viewCard.sAction ?: "",
            viewCard.sImage ?: "",
            viewCard.sTrace ?: ""
    )
}
