/*
 * Builds an album entry from a ViewCard, replacing every absent field with an empty string or
 * empty list. The one-argument constructor decodes the card's payload and passes the result to the
 * two-argument one.
 */
package com.dallevex.pitaya.accompany.api.domain

import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.ViewDataNestedViewCard
import com.duowan.HUYA.cornerMarkIcon
import com.duowan.taf.jce.JceParser

data class MasterAlbumItem(
    val userList: List<MasterAvatarItem>,
    val backgroundUrl: String,
    val leftIconUrl: String,
    val trace: String,
    val action: String
) {
    /**
     * A null viewData, or one with no nested cards, gives an empty userList.
     */
    constructor(viewCard: ViewCard, viewData: ViewDataNestedViewCard?) : this(
        userList = viewData?.vNestedViewCard?.map { MasterAvatarItem(it) } ?: emptyList(),
        backgroundUrl = viewCard.sImage ?: "",
        leftIconUrl = viewCard.cornerMarkIcon(1501) ?: "",
        trace = viewCard.sTrace ?: "",
        action = viewCard.sAction ?: ""
    )

    // Only view data of type 15 carries the nested avatar cards
    constructor(viewCard: ViewCard) : this(
        viewCard = viewCard,
        viewData = (viewCard.tData
            ?.takeIf { it.iType == 15 }
            ?.let { JceParser.parseJce(it.vData, ViewDataNestedViewCard()) })
    )

}
