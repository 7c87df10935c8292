/*
 * Same decoding as the recommended album entry, without the reason corner mark. It also exposes
 * the payload's discount list.
 */
package com.dallevex.pitaya.home.main.recommend.domain

import com.duowan.HUYA.ACDiscountAvailableList
import com.duowan.HUYA.ACDiscountsPriceInfo
import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.ViewDataAlbumRcmdItem
import com.duowan.HUYA.cornerMarkText
import com.duowan.taf.jce.JceParser

/**
 * All payload fields are null unless tData exists with iType 12.
 */
open class RecommendAlbumRcmdPriceItem(
    viewCard: ViewCard,
    albumRcmdPriceItem: ViewDataAlbumRcmdItem? = viewCard.tData?.takeIf { it.iType == 12 }?.let {
        // A failed cast yields null rather than throwing.
        return@let JceParser.parseJce(it.vData, ViewDataAlbumRcmdItem()) as? ViewDataAlbumRcmdItem
    },
    val price: ACDiscountsPriceInfo? = albumRcmdPriceItem?.tPrice,
    val skillName: String? = albumRcmdPriceItem?.sSkillName,
    val masterUid: Long? = albumRcmdPriceItem?.lUid,
    val skillId: Int? = albumRcmdPriceItem?.iSkillId,
    val status: String? = viewCard.cornerMarkText(1031),
    val discountInfo: ACDiscountAvailableList? = albumRcmdPriceItem?.tDiscount
) : RecommendItem(viewCard)
