/*
 * Banner entry holding action, image and trace strings; the ViewCard constructor turns any null
 * field into an empty string.
 */
package com.dallevex.pitaya.accompany.api.domain

import com.duowan.HUYA.ViewCard

data class HomePageBannerItem(
    val action: String,
    val image: String,
    val trace: String
) {
    constructor(viewCard: ViewCard) : this(
        viewCard.sAction.orEmpty(),
        viewCard.sImage.orEmpty(),
        viewCard.sTrace.orEmpty()
    )
}
