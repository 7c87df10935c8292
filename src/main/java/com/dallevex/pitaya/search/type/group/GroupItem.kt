package com.dallevex.pitaya.search.type.group

import com.duowan.HUYA.ViewCard

/**
 * type and title come from the group's card module; viewCards keeps the raw cards.
 */
data class GroupItem(
    val type: Int,//分组 卡片模块类型
    val title: String,//分组 卡片模块名称
    val viewCards: List<ViewCard>
)
