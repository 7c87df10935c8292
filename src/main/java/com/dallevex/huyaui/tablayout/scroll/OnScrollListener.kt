package com.dallevex.huyaui.tablayout.scroll

/**
 * [ScrollerHelper] 把页面滚动换算成各个 Tab 的进入/离开比例与选中状态后回调这里.
 */
interface OnScrollListener {

    fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)

    fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)

    fun onSelected(index: Int, totalCount: Int)

    fun onUnselected(index: Int, totalCount: Int)
}
