package com.duowan.kiwi.fm.view.accompany.guide.core.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator

class Circle(private val radius: Float) : Shape {
    override val duration: Long = DEFAULT_DURATION

    override val interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR

    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        canvas.drawCircle(point.x, point.y, value * radius, paint)
    }

    companion object {
        const val DEFAULT_DURATION = 500L

        val DEFAULT_INTERPOLATOR: TimeInterpolator = DecelerateInterpolator(2f)
    }
}
