/*
 * Flattens a ViewCard into plain strings for a room row: the image, the title text, two
 * corner-mark texts looked up by code, and the action. Any missing value becomes an empty string.
 */
package com.dallevex.pitaya.search.type.group

import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.cornerMarkFirstText

data class GroupRoomItem(
        val avatar: String,
        val title: String,
        val name: String,
        val number: String,
        val action: String
) {
    constructor(viewCard: ViewCard) : this(
            viewCard.sImage ?: "",
            viewCard.tTitle?.tText?.sText ?: "",
            viewCard.cornerMarkFirstText(620) ?: "",
            viewCard.cornerMarkFirstText(630) ?: "",
            viewCard.sAction ?: ""
    )
}
//620 主播昵称
//630 热度
