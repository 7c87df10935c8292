/*
 * Turns one view card into a master listing: name, price and location are the first entries of
 * corner-mark text lists under fixed keys, and the avatar comes from the card image. The listing
 * item, coupon and skill icon come from the card payload, decoded as ViewDataMasterList. The
 * payload is read only when its iType is 17 or 18.
 */
package com.dallevex.pitaya.home.main.recommend.domain

import com.duowan.HUYA.ACDiscountAvailableList
import com.duowan.HUYA.MasterListItem
import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.ViewDataMasterList
import com.duowan.HUYA.cornerMarkTextList
import com.duowan.taf.jce.JceParser

/**
 * Each payload-derived default decodes vData again, up to twice: the iType 17 branch is tried
 * first and the 18 branch only when that yields null. Defaults are evaluated left to right, so
 * masterId and skillId read whichever masterListItem was passed or decoded. With no listing item
 * they fall back to 0. skillIcon is a var, so a caller can replace it after construction.
 */
open class RecommendAlbumMasterItem(
    viewCard: ViewCard,
    val userAvatarUrl: String? = viewCard.sImage,
    val userName: String? = viewCard.cornerMarkTextList(331)?.firstOrNull(),
    val skillCategory: List<String>? = viewCard.cornerMarkTextList(332),
    val price: String? = viewCard.cornerMarkTextList(334)?.firstOrNull(),
    val location: String? = viewCard.cornerMarkTextList(341)?.firstOrNull(),
    val masterListItem: MasterListItem? = (viewCard.tData?.takeIf { it.iType == 17 }
        ?.let { JceParser.parseJce(it.vData, ViewDataMasterList()) as? ViewDataMasterList }?.tItem)
        ?: (viewCard.tData?.takeIf { it.iType == 18 }
            ?.let { JceParser.parseJce(it.vData, ViewDataMasterList()) as? ViewDataMasterList }?.tItem),
    val coupon: ACDiscountAvailableList? = (viewCard.tData?.takeIf { it.iType == 17 }
        ?.let { JceParser.parseJce(it.vData, ViewDataMasterList()) as? ViewDataMasterList }?.tDiscount)
        ?: (viewCard.tData?.takeIf { it.iType == 18 }
            ?.let { JceParser.parseJce(it.vData, ViewDataMasterList()) as? ViewDataMasterList }?.tDiscount),
    var skillIcon: String? = (viewCard.tData?.takeIf { it.iType == 17 }
        ?.let { JceParser.parseJce(it.vData, ViewDataMasterList()) as? ViewDataMasterList }?.tItem?.sSkillIcon)
        ?: (viewCard.tData?.takeIf { it.iType == 18 }
            ?.let { JceParser.parseJce(it.vData, ViewDataMasterList()) as? ViewDataMasterList }?.tItem?.sSkillIcon),
    val masterId: Long = masterListItem?.lMasterUid ?: 0,
    val skillId: Int = masterListItem?.iSkillId ?: 0
) : RecommendItem(viewCard)
