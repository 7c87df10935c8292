/*
 * Maps a NestedViewCard onto an avatar entry. Only the price is null-guarded: it becomes an empty
 * string when the title or its text is missing.
 */
package com.dallevex.pitaya.accompany.api.domain

import com.duowan.HUYA.NestedViewCard

data class MasterAvatarItem(
    val avatarUrl: String,
    val price: String,
    val action: String,
    val trace: String
) {
    constructor(viewCard: NestedViewCard) : this(
        avatarUrl = viewCard.sImage,
        price = viewCard.tTitle?.tText?.sText ?: "",
        action = viewCard.sAction,
        trace = viewCard.sTrace
    )
}
