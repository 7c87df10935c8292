/*
 * Wraps a ViewCard and fills every display field from it through constructor defaults, so callers
 * usually pass only the card and can override any field. A null id or trace becomes an empty
 * string. The relation is decoded from tData only when its type is 5.
 */
package com.dallevex.pitaya.my.subscribe.domain

import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.ViewDataRelation
import com.duowan.HUYA.cornerMarkIcon
import com.duowan.HUYA.cornerMarkIconList
import com.duowan.HUYA.cornerMarkText
import com.duowan.HUYA.cornerMarkTextList
import com.duowan.taf.jce.JceParser

/**
 * Data class equality and copy include viewCard as well as every derived field. A copy made with a
 * different card keeps the old derived values unless they are passed again.
 */
data class SubscribeUserInfo(val viewCard: ViewCard,
                             val id: String = viewCard.sId ?: "",
                             val userImageUrl: String? = viewCard.sImage,
                             val action: String? = viewCard.sAction,
                             val trace: String = viewCard.sTrace ?: "",
                             val userName: String? = viewCard.cornerMarkText(531),
                             val count: List<String>? = viewCard.cornerMarkTextList(542),
                             val skillIcons: List<String>? = viewCard.cornerMarkIconList(541),
                             val onLiveIcon: String? = viewCard.cornerMarkIcon(521),
                             val relation: ViewDataRelation? = viewCard
                                     .tData
                                     ?.takeIf { it.iType == 5 }
                                     ?.let {
                                         // If tData is null or its iType is not 5, vData is never
                                         // parsed and relation stays null.
                                         JceParser.parseJce(it.vData, ViewDataRelation()) as ViewDataRelation
                                     },
                             val introduce: String? = viewCard.cornerMarkText(543),
                             val liveTitle: String? = viewCard.cornerMarkText(550),
                             val search: Boolean = false
)
