package com.duowan.kiwi.interaction.api.events

/**
 * fragment 状态变化事件
 */
data class InteractionFragmentChangeEvent(
    val show: Boolean
)
