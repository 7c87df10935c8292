/*
 * Holds a room card for the recommend list, with the image and action taken from the ViewCard and
 * the room type, count, name, reason and title taken from corner marks by code.
 */
package com.dallevex.pitaya.home.main.recommend.domain

import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.cornerMarkText

class RecommendRoomCardItem(
    viewCard: ViewCard,
    val userIcon: String? = viewCard.sImage,
    override val action: String? = viewCard.sAction,
    val roomType: String? = viewCard.cornerMarkText(1401),
    val count: String? = viewCard.cornerMarkText(1408),
    val userName: String? = viewCard.cornerMarkText(1403),
    val recommendReason: String? = viewCard.cornerMarkText(1407),
    val roomTitle: String? = viewCard.cornerMarkText(1405)
) : RecommendItem(viewCard)
