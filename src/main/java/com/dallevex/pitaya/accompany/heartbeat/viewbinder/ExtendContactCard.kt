package com.dallevex.pitaya.accompany.heartbeat.viewbinder

import com.duowan.HUYA.ACFlippedCard
import com.duowan.HUYA.ACFlippedCardListItem
import com.duowan.HUYA.ACFlippedUserBase
import com.duowan.HUYA.ACFlippedVoice

/**
 * 扩列列表的一项：用户、卡片内容（图、文、语音）和点击跳转
 */
class ExtendContactCard(item: ACFlippedCardListItem) {
    val userBase: ACFlippedUserBase? = item.tUser
    val cardContent: ACFlippedCard? = item.tCard
    val voiceContent: ACFlippedVoice? = item.tCard?.tVoice
    val action: String? = item.sAction
}
