/*
 * Draws an outlined string, then erases the part beyond a progress fraction of its width, so the
 * visible text grows as progress rises. @file:JvmName lets Java call drawStrokeText as a static
 * method of StrokeTextHelper.
 */
@file:JvmName("StrokeTextHelper")

package com.dallevex.live.common.ui.render.webp

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.text.TextPaint

fun drawStrokeText(
    canvas: Canvas,
    text: String,
    color: Int,
    stokeColor: Int,
    size: Float,
    strokeWidth: Float,
    progress: Float,
    x: Float,
    y: Float,
) {
    // One paint is reused for all three draws. It is still a fill paint at the requested size when
    // fontMetrics and measureText read it.
    val textBgCanvasXfermodePaint = TextPaint().apply {
        this.color = color
        textSize = size
        isAntiAlias = true
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        this.strokeWidth = strokeWidth
    }

    val fontMetrics = textBgCanvasXfermodePaint.fontMetrics
    val w = textBgCanvasXfermodePaint.measureText(text)
    val h = fontMetrics.bottom - fontMetrics.top

    textBgCanvasXfermodePaint.apply {
        style = Paint.Style.STROKE
        this.strokeWidth = strokeWidth
        this.color = stokeColor
    }

    // The outline is drawn first and the fill is drawn over it, so the fill covers the inner half
    // of the centered stroke.
    canvas.drawText(text, x, y, textBgCanvasXfermodePaint)

    //第二次不应用 PorterDuff 获取前面背景色
    textBgCanvasXfermodePaint.apply {
        style = Paint.Style.FILL
        this.color = color
    }
    canvas.drawText(text, x, y, textBgCanvasXfermodePaint)

    // 设置像素相交的模式，即源图形和目标图形重合的地方变成透明色
    textBgCanvasXfermodePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    textBgCanvasXfermodePaint.color = Color.TRANSPARENT
    canvas.drawRect(
        RectF(x + w * progress, y - h, x + w + 10, y + 10),
        textBgCanvasXfermodePaint
    )
}
