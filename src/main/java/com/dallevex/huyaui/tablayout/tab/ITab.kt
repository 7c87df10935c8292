package com.dallevex.huyaui.tablayout.tab

/**
 * Selection callbacks are required, while the enter and leave progress callbacks default to doing
 * nothing.
 */
interface ITab {

    /**
     * @param index 位置索引
     * @param totalCount 总的tab的数量
     * @param enterPercent 当前tabView的进入比例
     * @param leftToRight 用户的滑动的方向
     */
    fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    fun onTabSelected(index: Int, totalCount: Int)

    fun onTabUnselected(index: Int, totalCount: Int)

}
