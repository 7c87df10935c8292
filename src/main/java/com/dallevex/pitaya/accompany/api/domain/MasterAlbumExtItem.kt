/*
 * Builds one master album entry from a NestedViewCard: the one-argument constructor decodes the
 * card's JCE payload only when its type is 22, and the two-argument constructor takes the discount
 * from that payload and the other fields from the card.
 */
package com.dallevex.pitaya.accompany.api.domain

import com.duowan.HUYA.ACDiscountAvailableList
import com.duowan.HUYA.NestedViewCard
import com.duowan.HUYA.ViewDataFlowBannerNestedData
import com.duowan.taf.jce.JceParser

data class MasterAlbumExtItem(
    val avatarUrl: String,
    val price: ACDiscountAvailableList?,
    val action: String,
    val skillIcon: String,
    val level: String,
    val trace: String
) {

    /**
     * A missing payload leaves price null; a null tTitle or tText gives an empty skillIcon or
     * level, while sImage, sAction and sTrace pass through as they are.
     */
    constructor(viewCard: NestedViewCard, viewData: ViewDataFlowBannerNestedData?) : this(
        viewCard.sImage,
        viewData?.tDiscount,
        viewCard.sAction,
        viewCard.tTitle?.sIcon ?: "",
        viewCard.tTitle?.tText?.sText ?: "",
        viewCard.sTrace
    )

    constructor(viewCard: NestedViewCard) : this(
        viewCard, viewCard.tData?.let {
            return@let when (it.iType) {
                // type 22 carries a flow banner nested payload
                22 -> {
                    JceParser.parseJce<ViewDataFlowBannerNestedData>(
                        it.vData,
                        ViewDataFlowBannerNestedData()
                    )
                }
                else -> null
            }

        }
    )
}
