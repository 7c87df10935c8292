/*
 * View that fills its whole area with a linear gradient, either top to bottom or left to right.
 * Colours, stop positions and direction come from XML attributes at construction, and the colours
 * can later be replaced through setColorArr. Without colours nothing is drawn.
 */
package com.duowan.kiwi.accompany.api.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.core.ParseUtil2

class LinearGradientMask : View {
    companion object {
        const val ORIENTATION_TOP_BOTTOM = 0
        const val ORIENTATION_START_END = 1
    }

    private var colorArr: IntArray? = null
    private var gradientArr: FloatArray? = null
    private var orientation: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val attributes = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.mask_colors,
                R.attr.mask_gradients,
                R.attr.mask_orientation
            )
        )
        val colorsStr = attributes.getString(0)
        // Takes comma-separated colour strings, so "#FF000000,#00FFFFFF" gives two colours.
        // Color.parseColor throws on any entry it cannot parse, including one with a leading
        // space.
        colorArr = colorsStr?.split(",")?.map { Color.parseColor(it) }?.toIntArray()
        val positionsStr = attributes.getString(1)
        // Stop positions use the same comma form, and an entry that does not parse becomes 0f.
        // LinearGradient accepts null here for evenly spaced stops; otherwise it needs one
        // position per colour.
        gradientArr = positionsStr?.split(",")?.map { ParseUtil2.parseFloat(it, 0f) }?.toFloatArray()
        orientation = attributes.getInteger(2, ORIENTATION_TOP_BOTTOM)
        attributes.recycle()
    }

    /**
     * Takes effect on the next onDraw.
     */
    fun setColorArr(colorArr: IntArray?) {
        this.colorArr = colorArr
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = Paint()

        // The shader is rebuilt from the current width and height on every draw, so it follows
        // size changes. ORIENTATION_START_END runs across the width, while ORIENTATION_TOP_BOTTOM
        // and any other value run down the height.
        colorArr?.also { colors ->
            val shader = when(orientation) {
                ORIENTATION_START_END -> {
                    LinearGradient(
                        0f,
                        0f,
                        width.toFloat(),
                        0f,
                        colors,
                        gradientArr,
                        Shader.TileMode.CLAMP)
                }
                ORIENTATION_TOP_BOTTOM -> {
                    LinearGradient(
                        0f,
                        0f,
                        0f,
                        height.toFloat(),
                        colors,
                        gradientArr,
                        Shader.TileMode.CLAMP)
                }
                else -> {
                    LinearGradient(
                        0f,
                        0f,
                        0f,
                        height.toFloat(),
                        colors,
                        gradientArr,
                        Shader.TileMode.CLAMP)
                }
            }

            paint.shader = shader

            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        }
    }
}
