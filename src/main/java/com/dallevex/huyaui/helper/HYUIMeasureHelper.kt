package com.dallevex.huyaui.helper

import android.content.Context
import android.view.View.MeasureSpec

/**
 * 需要特殊处理的自定义View，可以将测量委托给该类统一处理
 */
class HYUIMeasureHelper(val context: Context) {

    /**
     * 当测量尺寸大于最大限制时，将尺寸限制为 maxSize：
     * 原模式为 [MeasureSpec.AT_MOST] 时保持 AT_MOST，否则使用 [MeasureSpec.EXACTLY]。
     * 未超过限制时使用原测量结果。
     *
     * @param measureSpec 测量结果
     * @param maxSize    输出限制。设置为 0 或负数表示不限制。
     *
     * @return  返回宽度
     */
    fun getMeasuredSizeSpec(measureSpec: Int, maxSize: Int): Int {
        val widthSpecSize = MeasureSpec.getSize(measureSpec)
        // Despite its name, this holds the whole spec, mode plus size, not just the mode.
        var widthSpecMode = measureSpec
        // A maxSize of zero or less means no limit, so the input spec is returned unchanged.
        if (maxSize <= 0) {
            return widthSpecMode
        }
        if (widthSpecSize > maxSize) {
            // For example, AT_MOST 500 with max 300 becomes AT_MOST 300, while UNSPECIFIED 500
            // becomes EXACTLY 300.
            widthSpecMode = if (MeasureSpec.getMode(widthSpecMode) == MeasureSpec.AT_MOST) {
                MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.AT_MOST)
            } else {
                MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY)
            }
        }
        return widthSpecMode
    }

    /**
     * 处理非精确模式下，测量结果小于最小值的问题。即当且仅当参数 widthMeasureSpec 的测量模式不为 [MeasureSpec.EXACTLY] 且测量结果小于 minSize 时，将测量结果重新指定为 minSize 值。
     *
     * @param widthMeasureSpec 当前测量值
     * @param measuredSize     测量结果尺寸
     * @param minSize          最小值
     */
    fun getMeasuredSizeSpec(widthMeasureSpec: Int, measuredSize: Int, minSize: Int): Int {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val size = measuredSize
        // Only measuredSize is compared with minSize; the size inside the incoming spec is
        // ignored. An EXACTLY spec is never enlarged.
        if (mode != MeasureSpec.EXACTLY && size < minSize) {
            return MeasureSpec.makeMeasureSpec(minSize, MeasureSpec.EXACTLY)
        }
        return widthMeasureSpec
    }
}
