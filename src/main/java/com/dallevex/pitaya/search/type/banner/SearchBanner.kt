/*
 * Holds one banner's keyword, image and click target; the card constructor turns null card fields
 * into empty strings.
 */
package com.dallevex.pitaya.search.type.banner

import com.duowan.HUYA.ViewCard

data class SearchBanner(val keyword: String, val image: String, val action: String) {
    constructor(keyword: String, viewCard: ViewCard) : this(
            keyword = keyword,
            image = viewCard.sImage ?: "",
            action = viewCard.sAction ?: ""
    )
}
