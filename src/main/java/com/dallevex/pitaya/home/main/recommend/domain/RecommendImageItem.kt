/*
 * Builds an image-style card item that reads its texts, price pair, skill action and icon from the
 * card's corner marks by numeric key. It takes its moment id from the card's action link. Diffing
 * against another image item compares only a few of these fields.
 */
package com.dallevex.pitaya.home.main.recommend.domain

import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.cornerMarkAction
import com.duowan.HUYA.cornerMarkIcon
import com.duowan.HUYA.cornerMarkText
import com.duowan.HUYA.cornerMarkTextList
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.RecommendContentDescriptor
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.RecommendDebugDescriptor
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.RecommendSkillDescriptor

/**
 * 图片样式
 */
open class RecommendImageItem(
    viewCard: ViewCard,
    val momentId: Long = viewCard.parseMomentId(),
    override val title: String? = viewCard.cornerMarkText(150),
    override val userName: String? = viewCard.cornerMarkText(120),
    override val fansCount: String? = viewCard.cornerMarkText(130),
    override val skillCategory: String? = viewCard.cornerMarkText(165),
    override val price: String? = viewCard.cornerMarkTextList(166)?.getOrNull(0),
    override val originPrice: String? = viewCard.cornerMarkTextList(166)?.getOrNull(1),
    override val skillAction: String? = viewCard.cornerMarkAction(165),
    override val skillIcon: String? = viewCard.cornerMarkIcon(165),
    override val debugLabel: String? = viewCard.cornerMarkText(99)
) : RecommendItem(viewCard), RecommendContentDescriptor, RecommendSkillDescriptor, RecommendDebugDescriptor {

    /**
     * Two image items with equal moment id, fan count and price count as the same content even if
     * their title, user name or cover differ; other types use the base check.
     */
    override fun areContentsTheSame(other: Any): Boolean =
        if (other is RecommendImageItem) {
            momentId == other.momentId && fansCount == other.fansCount && price == other.price
        } else {
            super.areContentsTheSame(other)
        }

    override fun toString(): String =
        "ImageItem(${super.toString()}, momentId=$momentId,title=$title, userName=$userName, " +
                "fansCount=$fansCount, skillCategory=$skillCategory, price=$price," +
                "skillId=$skillAction)"

    /**
     * A fixed 1.2 replaces the base height-to-width ratio, so the card's size is ignored here.
     */
    override val coverRatio: Float
        get() = 1.2f
}
