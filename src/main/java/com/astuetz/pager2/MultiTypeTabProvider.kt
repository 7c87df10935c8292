/*
 * Describes how each tab position is displayed. This covers a type taken from the three constants,
 * red-dot flags, an icon URL and size, and separate image URLs and sizes for the selected and
 * unselected states.
 */
package com.astuetz.pager2

/**
 * 用来处理viewpager2 Tab的各类展示细节
 */
interface MultiTypeTabProvider {

    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_ICON_TEXT = 1
        const val TYPE_IMAGE = 2
    }

    /**
     * isSelectedTabStyle lets one position report a different type when its tab is selected.
     */
    fun getTabType(position: Int, isSelectedTabStyle: Boolean): Int

    fun isItemWithRedDot(position: Int): Boolean

    fun getIconUrl(position: Int): String

    fun getIconWidth(position: Int): Int

    fun getIconHeight(position: Int): Int

    fun getSelectedImageUrl(position: Int): String

    fun getSelectedImageWidth(position: Int): Int

    fun getSelectedImageHeight(position: Int): Int

    fun getUnSelectedImageUrl(position: Int): String

    fun getUnSelectedImageWidth(position: Int): Int

    fun getUnSelectedImageHeight(position: Int): Int

    fun isRedPointNeedShow(position: Int): Boolean
}
