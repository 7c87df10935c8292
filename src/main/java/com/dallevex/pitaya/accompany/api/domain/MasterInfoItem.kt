/*
 * Builds a master's list-card model from a ViewCard. Display fields are read from the card's
 * corner marks by numeric key, while master identity and discount come from an optional
 * ViewDataMasterList payload. The one-argument constructor decodes that payload only when the
 * card's tData has iType 6, then passes it to the two-argument constructor, which fills the
 * primary constructor. Equality and hashing use userId alone.
 */
package com.dallevex.pitaya.accompany.api.domain

import com.duowan.HUYA.ACDiscountAvailableList
import com.duowan.HUYA.IconText
import com.duowan.HUYA.MasterListItem
import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.ViewDataMasterList
import com.duowan.HUYA.cornerMarkIcon
import com.duowan.HUYA.cornerMarkIconText
import com.duowan.HUYA.cornerMarkIconTextList
import com.duowan.HUYA.cornerMarkText
import com.duowan.HUYA.cornerMarkTextList
import com.duowan.taf.jce.JceParser
import java.util.Objects

data class MasterInfoItem(
    val userAvatarUrl: String? = null,
    val userName: String? = null,
    val masterLv: String? = null,
    val skillCategory: IconText? = null,
    val price: String? = null,
    val onLineStatus: String? = null,
    val location: String? = null,
    val userEvaluation: List<String>? = null,
    val voiceLength: String? = null,
    val masterListItem: MasterListItem? = null,
    val accompanyTags: List<IconText> = emptyList(),
    val masterTag: String? = null,
    var isPlayingVoice: Boolean = false,
    val userId: Long = 0L,
    val coupon: ACDiscountAvailableList? = null,
    val traceId: String = "",
    val action: String
) {
    constructor(viewCard: ViewCard) : this(
        viewCard,
        viewCard.tData?.takeIf { it.iType == 6 }?.let {
            JceParser.parseJce(
                it.vData,
                ViewDataMasterList()
            )
        }
    )

    constructor(viewCard: ViewCard, viewData: ViewDataMasterList?) : this(
        userAvatarUrl = viewCard.sImage,
        userName = viewCard.cornerMarkTextList(331)?.firstOrNull(),
        skillCategory = viewCard.cornerMarkIconText(332),
        price = viewCard.cornerMarkText(334),
        onLineStatus = viewCard.cornerMarkText(340),
        location = viewCard.cornerMarkText(341),
        userEvaluation = viewCard.cornerMarkTextList(333),
        voiceLength = viewCard.cornerMarkText(320),
        masterListItem = viewData?.tItem,
        accompanyTags = viewCard.cornerMarkIconTextList(335) ?: emptyList(),
        masterTag = viewCard.cornerMarkIcon(313) ?: "",
        isPlayingVoice = false,
        userId = viewData?.tItem?.lMasterUid ?: 0,
        coupon = viewData?.tDiscount,
        traceId = viewCard.sTrace ?: "",
        action = viewCard.sAction ?: ""
    )

    /**
     * Because only userId is compared, cards built without viewData all share userId 0 and compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is MasterInfoItem && other.userId == this.userId
    }

    override fun hashCode(): Int {
        return Objects.hashCode(userId)
    }
}
