/*
 * Models a skill entry on the recommend page, reading its title, user, fans, category, prices,
 * skill action, icon, debug text and top-left label icon from the ViewCard's corner marks. Both
 * prices come from one corner-mark text list: index 0 is the current price and index 1 the
 * original, and a missing index leaves null. Identity rests on category and price alone.
 */
package com.dallevex.pitaya.home.main.recommend.domain

import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.cornerMarkAction
import com.duowan.HUYA.cornerMarkIcon
import com.duowan.HUYA.cornerMarkText
import com.duowan.HUYA.cornerMarkTextList
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.RecommendContentDescriptor
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.RecommendDebugDescriptor
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.RecommendLabelDescriptor
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.RecommendSkillDescriptor

/**
 * 推荐页技能item
 */
class RecommendSkillItem(
    viewCard: ViewCard,
    //技能名称
    override val title: String? = viewCard.cornerMarkText(150),
    override val userName: String? = viewCard.cornerMarkText(120),
    override val fansCount: String? = viewCard.cornerMarkText(130),
    //技能种类
    override val skillCategory: String? = viewCard.cornerMarkText(165),
    //现价（折扣价）
    override val price: String? = viewCard.cornerMarkTextList(166)?.getOrNull(0),
    //原价
    override val originPrice: String? = viewCard.cornerMarkTextList(166)?.getOrNull(1),
    //技能ID
    override val skillAction: String? = viewCard.cornerMarkAction(165),
    //技能图标
    override val skillIcon: String? = viewCard.cornerMarkIcon(165),

    override val debugLabel: String? = viewCard.cornerMarkText(99),

    override val ltImageLabel: String? = viewCard.cornerMarkIcon(100)
) : RecommendItem(viewCard), RecommendContentDescriptor,
    RecommendSkillDescriptor,
    RecommendDebugDescriptor,
    RecommendLabelDescriptor {

    /**
     * 封面图片的宽高比,默认为正方形
     */
    override val coverRatio: Float = 1f

    /**
     * Another skill item counts as unchanged when its category and price match, even if its title
     * or user differ, and other types go to RecommendItem's check.
     */
    override fun areContentsTheSame(other: Any): Boolean {
        if (other is RecommendSkillItem) {
            return this.skillCategory == other.skillCategory && this.price == other.price
        }

        return super.areContentsTheSame(other)
    }

    /**
     * Two skill items with the same category and price are equal whatever their other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        return other is RecommendSkillItem && skillCategory == other.skillCategory && price == other.price
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so an item with both fields null hashes to 48, and equal
        // items, which share category and price, get the same hash.
        return (skillCategory?.hashCode() ?: 0) * 31 + 48 + (price?.hashCode() ?: 0) * 31
    }

    override fun toString(): String {
        return "SkillItem(${super.toString()}title=$title, userName=$userName, fansCount=$fansCount, skillCategory=$skillCategory, price=$price,skillId=${skillAction})"
    }
}
