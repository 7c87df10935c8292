/*
 * Builds placeholder beauty items and pads a tab's item list so that, in grid mode, its last row
 * is filled with empty items, followed by a divider item unless it is the last tab.
 */
package com.duowan.live.beauty.newui.helper

import com.duowan.live.beauty.newui.data.BeautyItemInfo
import com.duowan.live.beauty.newui.data.BeautyTabType

object BeautyItemHelper {

    fun getEmptyItem(tabType: BeautyTabType): BeautyItemInfo {
        val emptyItem = BeautyItemInfo(1, "beauty_empty", tabType)
        return emptyItem
    }

    fun getLineItem(tabType: BeautyTabType): BeautyItemInfo {
        val lineItem = BeautyItemInfo(4, "beauty_line", tabType)
        return lineItem
    }

    fun initEmptyItem(isGird:Boolean, list: ArrayList<BeautyItemInfo>, tabType: BeautyTabType,
                      size: Int, isLast: Boolean) {
        if (isGird) {
            // 网格模式下用空项补齐最后一行
            val emptySize = size - list.size % size
            if (emptySize != size) {
                for (i in 0 until emptySize) {
                    list.add(getEmptyItem(tabType))
                }
            }
            if (!isLast) {
                list.add(getLineItem(tabType))
            }
        }
    }
}
