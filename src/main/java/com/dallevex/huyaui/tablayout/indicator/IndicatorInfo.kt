package com.dallevex.huyaui.tablayout.indicator

/**
 * 单个 Tab 在容器中的位置 (px): 整个 Tab 的边界, 以及其内容的边界.
 */
class IndicatorInfo {
    var left = 0
    var top = 0
    var right = 0
    var bottom = 0
    var contentLeft = 0
    var contentTop = 0
    var contentRight = 0
    var contentBottom = 0

    fun width(): Int = right - left

    fun height(): Int = bottom - top

    fun horizontalCenter(): Float = left + width() / 2F
}
