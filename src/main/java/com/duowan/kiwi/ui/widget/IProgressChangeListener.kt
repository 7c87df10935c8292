package com.duowan.kiwi.ui.widget

/**
 * Receives progress updates together with whether the view is back in its default state.
 */
interface IProgressChangeListener {
    /**
     * 进度变化
     * @param isDefaultState 是否为默认状态
     * @param progress 进度值
     */
    fun onProgressChange(isDefaultState: Boolean, progress: Int)
}
