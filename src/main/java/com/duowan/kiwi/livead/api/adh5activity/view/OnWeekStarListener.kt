package com.duowan.kiwi.livead.api.adh5activity.view

/**
 * Called when the view is hidden or shown.
 */
interface OnWeekStarListener {
    /**
     * 隐藏或显示的监听
     *
     * @param visible 是否可见
     */
    fun onVisibleChanged(visible: Boolean)
}
