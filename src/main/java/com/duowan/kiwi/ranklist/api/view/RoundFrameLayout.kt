/*
 * Clips its children to a rounded rectangle inset by its padding. Corner radii are read from XML
 * once, at construction, into an eight-value array, which dispatchDraw passes to a Path on every
 * frame. The layout's own background is drawn before dispatchDraw and so is not clipped.
 */
package com.duowan.kiwi.ranklist.api.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import app.core.ArrayUtils2

class RoundFrameLayout @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int = 0) :
        FrameLayout(context, attributeSet, defaultStyle) {

    companion object {
        const val DEFAULT_RADIUS = 0f
    }

    // Holds an x and y radius per corner in Path order: top-left, top-right, bottom-right,
    // bottom-left. All eight values stay 0 when no attributes are given, which leaves square
    // corners.
    private val radiusArrays = FloatArray(8) { DEFAULT_RADIUS }

    init {
        initAttrs(context, attributeSet)
    }

    private fun initAttrs(context: Context, attributeSet: AttributeSet?) {
        attributeSet?.let {
            val typeArray = context.obtainStyledAttributes(it, R.styleable.RoundFrameLayout)
            val allRadius = typeArray.getDimension(2, DEFAULT_RADIUS)
            var topLeftRadius = typeArray.getDimension(3, DEFAULT_RADIUS)
            var topRightRadius = typeArray.getDimension(4, DEFAULT_RADIUS)
            var bottomRightRadius = typeArray.getDimension(1, DEFAULT_RADIUS)
            var bottomLeftRadius = typeArray.getDimension(0, DEFAULT_RADIUS)
            // Per-corner values replace the shared radius as a group. For example, a top-left of
            // 12 with nothing else set gives [12,12,0,0,0,0,0,0] and ignores the shared radius. A
            // corner set explicitly to 0 counts as unset.
            if (topLeftRadius == DEFAULT_RADIUS && topRightRadius == DEFAULT_RADIUS && bottomRightRadius == DEFAULT_RADIUS && bottomLeftRadius == DEFAULT_RADIUS) {
                // no corner radius set, so every corner uses the shared radius
                topLeftRadius = allRadius
                topRightRadius = allRadius
                bottomRightRadius = allRadius
                bottomLeftRadius = allRadius
            }
            ArrayUtils2.setFloat(radiusArrays, 0, topLeftRadius)
            ArrayUtils2.setFloat(radiusArrays, 1, topLeftRadius)
            ArrayUtils2.setFloat(radiusArrays, 2, topRightRadius)
            ArrayUtils2.setFloat(radiusArrays, 3, topRightRadius)
            ArrayUtils2.setFloat(radiusArrays, 4, bottomRightRadius)
            ArrayUtils2.setFloat(radiusArrays, 5, bottomRightRadius)
            ArrayUtils2.setFloat(radiusArrays, 6, bottomLeftRadius)
            ArrayUtils2.setFloat(radiusArrays, 7, bottomLeftRadius)

            // Recycling happens after every read, because the TypedArray must not be used once
            // recycled.
            typeArray.recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // A new Path and RectF are allocated on each draw pass.
        val path = Path()
        val rectF = RectF(paddingLeft * 1f, paddingTop * 1f, (width - paddingRight) * 1f, (height - paddingBottom) * 1f)
        path.addRoundRect(rectF, radiusArrays, Path.Direction.CW)
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }
}
