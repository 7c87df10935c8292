/*
 * List row model pairing one of the companion's view type constants with its untyped payload.
 */
package com.duowan.biz.subscribe.impl.adapter

data class SubscribeListItemVO(
    val itemType: Int,
    val data: Any
) {
    companion object {
        const val TYPE_DYNAMIC = 0  //动态
        const val TYPE_EMPTY = -1 //空白,
        const val TYPE_LIVE_LABEL = 1 //直播标题
        const val TYPE_LIVE = 2  //直播中
        const val TYPE_UNLIVE_LABEL = 3 //未直播标题
        const val TYPE_UNLIVE = 4  //未直播
    }
}
