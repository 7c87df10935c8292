package com.dallevex.huyaui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.dallevex.huyaui.R

/**
 * 三角形箭头 (气泡的指向箭头), 填满自身区域, 尖端朝 [direction] 所指的一边.
 */
open class HuyaTriangleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val DIRECTION_TOP = 0
        const val DIRECTION_BOTTOM = 1
        const val DIRECTION_START = 2
        const val DIRECTION_END = 3
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val path = Path()

    var direction = DIRECTION_BOTTOM
        set(value) {
            field = value
            invalidate()
        }

    @get:ColorInt
    val color: Int
        get() = paint.color

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.HuyaTriangleView, defStyleAttr, 0)
        direction = a.getInt(R.styleable.HuyaTriangleView_huyaui_triangleDirection, DIRECTION_BOTTOM)
        paint.color = a.getColor(R.styleable.HuyaTriangleView_huyaui_triangleColor, Color.WHITE)
        a.recycle()
    }

    fun setColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        path.reset()
        when (direction) {
            DIRECTION_TOP -> {
                path.moveTo(w / 2, 0f); path.lineTo(w, h); path.lineTo(0f, h)
            }
            DIRECTION_START, DIRECTION_END -> {
                // START 在 LTR 下尖端朝左, RTL 下朝右
                if ((direction == DIRECTION_START) != rtl) {
                    path.moveTo(0f, h / 2); path.lineTo(w, 0f); path.lineTo(w, h)
                } else {
                    path.moveTo(w, h / 2); path.lineTo(0f, h); path.lineTo(0f, 0f)
                }
            }
            else -> {
                path.moveTo(0f, 0f); path.lineTo(w, 0f); path.lineTo(w / 2, h)
            }
        }
        path.close()
        canvas.drawPath(path, paint)
    }
}
