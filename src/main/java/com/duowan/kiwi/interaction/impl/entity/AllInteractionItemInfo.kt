/*
 * Holds display data for one interaction component, with defaults so any field can be omitted.
 */
package com.duowan.kiwi.interaction.impl.entity

import com.duowan.HUYA.interactiveComInfoReminder
import com.duowan.kiwi.interaction.api.data.InteractionComponentType

/**
 * Only componentType and countDownTime are mutable after construction.
 */
data class AllInteractionItemInfo(
    val comId: Int = 0,//组件id
    val iconUrl: String = "",
    var componentType: InteractionComponentType? = null,
    val title: String = "",//标题
    val jumpUrl: String = "",//查看玩法跳转地址
    val remindInfo: interactiveComInfoReminder? = null,
    var countDownTime: Long = 0L
)
