/*
 * Pairs an Int name value with the tab type it labels.
 */
package com.duowan.live.beauty.newui.data

data class BeautyTabInfo(
    val name: Int,
    val tabType: BeautyTabType
)
