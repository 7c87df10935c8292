/*
 * Builds a master album collection from a ViewCard: the one-argument constructor decodes the
 * card's JCE payload only when its type is 15, then the two-argument constructor turns each nested
 * card into a MasterAlbumExtItem.
 */
package com.dallevex.pitaya.accompany.api.domain

import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.ViewDataNestedViewCard
import com.duowan.taf.jce.JceParser

data class MasterAlbumExtCollection(
    val userList: List<MasterAlbumExtItem>,
    val backgroundUrl: String,
    val action: String,
    val trace: String
) {
    /**
     * A null viewData or nested list yields an empty userList, and null image, action or trace
     * become empty strings.
     */
    constructor(viewCard: ViewCard, viewData: ViewDataNestedViewCard?) : this(
        viewData?.vNestedViewCard?.map { MasterAlbumExtItem(it) } ?: listOf(),
        viewCard.sImage ?: "",
        viewCard.sAction ?: "",
        viewCard.sTrace ?: ""
    )

    constructor(viewCard: ViewCard) : this(
        viewCard, viewCard.tData?.let {
            return@let when (it.iType) {
                // type 15 carries a nested view card payload
                15 -> {
                    JceParser.parseJce<ViewDataNestedViewCard>(
                        it.vData,
                        ViewDataNestedViewCard()
                    )
                }
                else -> null
            }

        }
    )
}
