package com.dallevex.pitaya.accompany.heartbeat

import com.dallevex.pitaya.biz.mutex.node.TitleAndNodeGroup

/**
 * 扩列卡的筛选：全部分组，以及快捷筛选（声音类型）所在的分组
 */
data class FlippedCardFilter(
    val nodeGroups: List<TitleAndNodeGroup>,
    val selected: TitleAndNodeGroup
)
