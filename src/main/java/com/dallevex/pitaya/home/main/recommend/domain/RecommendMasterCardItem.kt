/*
 * Builds a master card for the recommend list: the image and action come from the ViewCard, and
 * the other text and skill icons come from corner marks picked by fixed codes.
 */
package com.dallevex.pitaya.home.main.recommend.domain

import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.cornerMarkIconList
import com.duowan.HUYA.cornerMarkText

/**
 * Every property defaults from viewCard, so callers can pass only the card.
 */
class RecommendMasterCardItem(
    viewCard: ViewCard,
    val userIcon: String? = viewCard.sImage,
    override val action: String? = viewCard.sAction,
    val online: String? = viewCard.cornerMarkText(1308),
    val userName: String? = viewCard.cornerMarkText(1303),
    //推荐理由
    val recommendReason: String? = viewCard.cornerMarkText(1307),
    //技能列表
    val skillIcons: List<String>? = viewCard.cornerMarkIconList(1305)
) : RecommendItem(viewCard)
