/*
 * Abstract plotter that renders AbsRecord points into a bitmap of fixed width and height. It also
 * draws that result onto an output canvas within a given rect. Subclasses provide the bitmap,
 * drawing, clearing and release. Item size and spacing default to shared constants, and half the
 * item size is computed once here.
 */
package com.duowan.kiwi.props.impl.view.handdrawn

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

/**
 * [AbsRecord]的绘图器
 */
abstract class AbsRecordPlotter<T>(
    val width: Int,
    val height: Int,
    val itemSize: Float = DEFAULT_ITEM_SIZE,
    val itemSpace: Float = DEFAULT_ITEM_SPACE
) {

    /**
     * 每个格子的一半的大小[itemSize]，常用属性，提前缓存。
     */
    val halfItemSize: Float = itemSize / 2

    /**
     * 绘制格子的bitmap
     */
    abstract val bitmap: Bitmap?

    /**
     * 绘制方块
     * @param lastPoint 是否最后一次绘制。
     */
    abstract fun draw(record: AbsRecord<T>, lastPoint: Boolean = false)

    /**
     * 清理
     */
    abstract fun clear()

    abstract fun release()

    // region other

    abstract fun drawOnCanvas(outputCanvas: Canvas, canvasWidth: Int, canvasHeight: Int, rect: Rect)

    // endregion

}
