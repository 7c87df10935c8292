package com.duowan.kiwi.fm.view.accompany.guide.core.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/**
 * The hole a spotlight cuts around its target.
 */
interface Shape {
    /** How long the hole takes to open. */
    val duration: Long

    val interpolator: TimeInterpolator

    /**
     * Draws the hole centred on point; value runs from 0 (closed) to 1 (full size).
     */
    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint)
}
