/*
 * Draws a circular progress ring: a full background oval plus a foreground arc whose sweep is
 * progress's share of the range from min to max, starting at the top. Colors, stroke width and
 * range come from attributes in init and are copied into two stroke paints. onMeasure forces a
 * square and sizes the drawing rectangle that onDraw uses. The setters update the fields and
 * paints and redraw, and setProgressWithAnimation animates progress through its setter.
 */
package com.dallevex.huyaui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import com.dallevex.huyaui.R

class HuyaCircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var min: Int = 0

    private var max: Int = 100

    /** 进度条背景色 */
    @ColorInt
    private var bgColor: Int = 0

    /** 进度条颜色 */
    @ColorInt
    private var color: Int = Color.DKGRAY

    private var strokeWidth: Float = 4f

    private var progress: Float = 0f

    /**
     * -90 degrees is the top of the circle, because canvas angles start at three o'clock and grow
     * clockwise.
     */
    private val startAngle = -90

    private var backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var foregroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var rectF = RectF()

    init {
        // The typedArray indices follow this order: 0 max, 1 progress, 2 min, 3 background color,
        // 4 foreground color, 5 stroke width.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(
            // 三属性移植自 ProgressBar
            android.R.attr.max,
            android.R.attr.progress,
            android.R.attr.min,

            R.attr.hyuiProgressBarBgColor,
            R.attr.hyuiProgressBarForeColor,
            R.attr.hyuiProgressBarStrokeWidth
        ), defStyleAttr, 0)

        strokeWidth = typedArray.getDimension(5, strokeWidth)
        progress = typedArray.getFloat(1, progress)
        color = typedArray.getColor(4, color)
        bgColor = typedArray.getColor(3, bgColor)
        min = typedArray.getInt(2, min)
        max = typedArray.getInt(0, max)

        typedArray.recycle()

        backgroundPaint.color = bgColor
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = strokeWidth

        foregroundPaint.color = color
        foregroundPaint.style = Paint.Style.STROKE
        foregroundPaint.strokeWidth = strokeWidth
        foregroundPaint.strokeCap = Paint.Cap.ROUND
    }

    @ColorInt
    fun getColor(): Int = color

    fun getMax(): Int = max

    fun getMin(): Int = min

    fun getProgress(): Float = progress

    fun getStrokeWidth(): Float = strokeWidth

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景圆环
        canvas.drawOval(rectF, backgroundPaint)

        // 绘制进度条
        val sweepAngle = 360 * (progress - min) / (max - min)
        canvas.drawArc(rectF, startAngle.toFloat(), sweepAngle, false, foregroundPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)

        // The smaller dimension is used for both sides, so the ring stays a circle.
        val finalSize = width.coerceAtMost(height)

        setMeasuredDimension(finalSize, finalSize)

        // 初始化绘制矩形
        rectF.set(strokeWidth / 2f, strokeWidth / 2f, finalSize - strokeWidth / 2f, finalSize - strokeWidth / 2f)
    }

    fun setBgColor(@ColorInt color: Int) {
        bgColor = color
        backgroundPaint.color = color
        foregroundPaint.color = this.color
        invalidate()
        requestLayout()
    }

    fun setColor(@ColorInt color: Int) {
        this.color = color
        backgroundPaint.color = bgColor
        foregroundPaint.color = color
        invalidate()
        requestLayout()
    }

    fun setMax(max: Int) {
        this.max = max
        invalidate()
    }

    fun setMin(min: Int) {
        this.min = min
        invalidate()
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    /**
     * 使用属性动画来更新进度条
     *
     * @param progress 当前进度
     * @param duration 播放时长
     */
    fun setProgressWithAnimation(progress: Float, duration: Long) {
        // With a single target value, ObjectAnimator starts from the value read through
        // getProgress and calls setProgress on each frame, which redraws the view.
        val animator = ObjectAnimator.ofFloat(this, "progress", progress)
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    fun setStrokeWidth(strokeWidth: Float) {
        // Only the paints change here; the drawing rectangle keeps its old inset until
        // requestLayout leads to a new onMeasure.
        this.strokeWidth = strokeWidth
        backgroundPaint.strokeWidth = strokeWidth
        foregroundPaint.strokeWidth = strokeWidth
        invalidate()
        requestLayout()
    }

}
