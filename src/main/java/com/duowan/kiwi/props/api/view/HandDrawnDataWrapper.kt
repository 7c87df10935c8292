/*
 * Bundles the stroke routes, section counts and item size into the one value a hand-drawn view
 * receives.
 */
package com.duowan.kiwi.props.api.view

import com.duowan.HUYA.ItemCount
import com.duowan.HUYA.ItemRoute
import com.duowan.HUYA.ItemSize

data class HandDrawnDataWrapper(
    val routes: Collection<ItemRoute>, // 笔画集合
    val infos: Collection<ItemCount>, // 小节集合
    val itemSize: ItemSize
)
