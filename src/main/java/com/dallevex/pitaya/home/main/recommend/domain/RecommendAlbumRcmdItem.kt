/*
 * Builds a recommended album entry from a view card. Price, skill and master fields come from a
 * payload decoded as ViewDataAlbumRcmdItem, and reason and status come from corner marks 1030 and
 * 1031.
 */
package com.dallevex.pitaya.home.main.recommend.domain

import com.duowan.HUYA.ACDiscountsPriceInfo
import com.duowan.HUYA.IconText
import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.ViewDataAlbumRcmdItem
import com.duowan.HUYA.cornerMarkIconText
import com.duowan.HUYA.cornerMarkText
import com.duowan.taf.jce.JceParser

/**
 * The decoded payload is null when tData is missing or its iType is not 12. All payload fields
 * then stay null.
 */
open class RecommendAlbumRcmdItem(
    viewCard: ViewCard,
    albumRcmdItem: ViewDataAlbumRcmdItem? = viewCard.tData?.takeIf { it.iType == 12 }?.let {
        // A failed cast yields null rather than throwing.
        return@let JceParser.parseJce(it.vData, ViewDataAlbumRcmdItem()) as? ViewDataAlbumRcmdItem
    },
    val price: ACDiscountsPriceInfo? = albumRcmdItem?.tPrice,
    val skillName: String? = albumRcmdItem?.sSkillName,
    val masterUid: Long? = albumRcmdItem?.lUid,
    val skillId: Int? = albumRcmdItem?.iSkillId,
    val reason: IconText? = viewCard.cornerMarkIconText(1030),
    val status: String? = viewCard.cornerMarkText(1031)
) : RecommendItem(viewCard)
