/*
 * Wraps a recommendation ViewCard as a skill-master card, filling each display field by default
 * from corner marks looked up by numeric keys. masterListItem, coupon and skillIcon each parse the
 * card's tData payload on their own, so vData is decoded up to three times. userId comes from
 * masterListItem and falls back to 0. Equality and hashing use userId alone.
 */
package com.dallevex.pitaya.home.main.recommend.domain

import com.duowan.HUYA.ACDiscountAvailableList
import com.duowan.HUYA.IconText
import com.duowan.HUYA.MasterListItem
import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.ViewDataMasterList
import com.duowan.HUYA.cornerMarkIcon
import com.duowan.HUYA.cornerMarkIconTextList
import com.duowan.HUYA.cornerMarkTextList
import com.duowan.taf.jce.JceParser
import java.util.Objects

// Defaults are read from the card's corner marks; view data of type 6 carries the master list data.
data class RecommendSkillMaserCardItem(
    val viewCard: ViewCard,
    val userAvatarUrl: String? = viewCard.sImage,
    val userName: String? = viewCard.cornerMarkTextList(331)?.firstOrNull(),
    val skillCategory: List<String>? = viewCard.cornerMarkTextList(332),
    val userEvaluation: List<String>? = viewCard.cornerMarkTextList(333),
    val voiceLength: String? = viewCard.cornerMarkTextList(320)?.firstOrNull(),
    val price: String? = viewCard.cornerMarkTextList(334)?.firstOrNull(),
    val onLineStatus: String? = viewCard.cornerMarkTextList(340)?.firstOrNull(),
    val location: String? = viewCard.cornerMarkTextList(341)?.firstOrNull(),
    val accompanyTags: List<IconText> = viewCard.cornerMarkIconTextList(335) ?: emptyList(),
    val masterListItem: MasterListItem? = viewCard.tData?.takeIf {
        it.iType == 6
    }?.let {
        // The nullable cast lets a null parse result pass through the safe calls, so the field
        // ends up null instead of throwing.
        JceParser.parseJce(it.vData, ViewDataMasterList()) as ViewDataMasterList?
    }?.tItem,
    val coupon : ACDiscountAvailableList? = viewCard.tData?.takeIf {
        it.iType == 6
    }?.let {
        JceParser.parseJce(it.vData, ViewDataMasterList()) as ViewDataMasterList?
    }?.tDiscount,
    val masterTag: String = viewCard.cornerMarkIcon(313)?:"",
    val userId: Long = masterListItem?.lMasterUid ?: 0,
    var isPlayingVoice: Boolean = false,
    var isLastItem : Boolean = false,
    var skillIcon :String ?= viewCard.tData?.takeIf {
        it.iType == 6
    }?.let {
        JceParser.parseJce(it.vData,ViewDataMasterList()) as ViewDataMasterList?
    }?.tItem?.sSkillIcon
) : RecommendItem(viewCard) {

    // Only userId counts here. Cards built with the default userId and no master list item all get
    // 0, so they compare equal to one another.
    override fun equals(other: Any?): Boolean {
        if (other is RecommendSkillMaserCardItem){
            return other.userId == this.userId
        }
        return false
    }

    // Hashes userId alone to stay consistent with equals.
    override fun hashCode(): Int {
        return Objects.hashCode(userId)
    }
}
