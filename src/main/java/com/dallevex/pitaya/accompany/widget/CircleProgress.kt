/*
 * A view that fills its whole area with a background color and then erases a clockwise arc or
 * sector from 12 o'clock, so the progress shows as a transparent cut-out. Drawing happens in an
 * offscreen layer so the erase only affects this view's own pixels. The radius comes from an
 * attribute, or from half the measured width when that attribute is zero. setProgress clamps the
 * value into 0..max and requests a redraw.
 */
package com.dallevex.pitaya.accompany.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CircleProgress @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mR: Int = 0
    private var bgColor: Int = 0
    private var fgColor: Int = 0
    private var drawStyle: Int = 0
    private var strokeWidth: Int = 0
    var currentProgress = 0
    var max: Int = 100
        private set
    private val oval = RectF()

    private val mode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    init {
        initProperty(attrs)
    }

    private fun initProperty(attrs: AttributeSet?) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
            // Attributes are read by their position in the CircleProgressBar styleable.
            mR = array.getInteger(5, 0)
            bgColor = array.getColor(0, Color.GRAY)
            fgColor = array.getColor(3, Color.RED)

            // 0 draws a stroked ring; any other value draws a filled pie sector.
            drawStyle = array.getInt(2, 0)
            strokeWidth = array.getInteger(1, 10)
            max = array.getInteger(4, 100)
            array.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without this layer, DST_OUT would punch through to whatever is drawn behind the view
        // rather than only the background rect.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        val off = width / 2
        // The same left and right values are used for both axes, so the arc's square bounds are
        // centered at (width/2, width/2).
        val left = off - mR
        val right = off + mR
        oval.set(0f, 0f, width.toFloat(), height.toFloat())

        paint.color = bgColor
        paint.style = Paint.Style.FILL
        // This has no effect on the filled rect; it matters for the arc when drawStyle selects
        // STROKE.
        paint.strokeWidth = strokeWidth.toFloat()

        canvas.drawRect(oval, paint)
        // DST_OUT clears the destination wherever the arc is painted, turning the progress region
        // transparent.
        paint.xfermode = mode
        paint.color = fgColor
        var useCenter = false
        if (drawStyle == 0) {
            paint.style = Paint.Style.STROKE
            useCenter = false
        } else {
            paint.style = Paint.Style.FILL
            useCenter = true
        }
        // Multiplying before dividing keeps integer precision, e.g. 25 of 100 gives 360*25/100 =
        // 90 degrees.
        val progress = 360 * currentProgress / max
        oval.set(left.toFloat(), left.toFloat(), right.toFloat(), right.toFloat())
        // A start angle of -90 begins at the top, and a positive sweep runs clockwise.
        canvas.drawArc(oval, -90f, progress.toFloat(), useCenter, paint)

        // Reset so the next frame's background rect is painted normally instead of erasing.
        paint.xfermode = null
        canvas.restoreToCount(layer)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // With no radius attribute the radius becomes half the measured width, e.g. 200 px gives
        // mR 100, so the arc fits the view's width.
        if (mR == 0) {
            val totalLen = MeasureSpec.getSize(widthMeasureSpec)
            val squ = totalLen * totalLen
            val len = Math.sqrt(squ.toDouble()).toInt()
            mR = len / 2
        }
    }

    /**
     * Unlike assigning currentProgress directly, this clamps and redraws, e.g. 150 with max 100
     * stores 100 and -5 stores 0.
     */
    fun setProgress(progress: Int) {
        currentProgress = if (progress < 0) {
            0
        } else if (progress > max) {
            max
        } else {
            progress
        }
        invalidate()
    }
}
