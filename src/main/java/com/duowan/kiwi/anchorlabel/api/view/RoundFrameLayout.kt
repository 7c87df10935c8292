/*
 * A FrameLayout that clips its children to a rounded rectangle inside its padding. Corner radii
 * are read once from XML attributes during construction into an eight-float array. Each
 * dispatchDraw then builds a path from that array and clips the canvas before the children draw.
 */
package com.duowan.kiwi.anchorlabel.api.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import app.core.ArrayUtils2

class RoundFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_RADIUS = 0f
    }

    /**
     * Holds an x and a y radius for each corner in the slot order Path.addRoundRect uses:
     * top-left, top-right, bottom-right, bottom-left. It stays all zero when attrs is null, which
     * gives square corners.
     */
    private val radiusArrays = FloatArray(8)

    init {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            // The getDimension indexes below are positions in this id array, so reordering the
            // array changes which value lands on which corner.
            context.obtainStyledAttributes(
                it, intArrayOf(
                    2130968951,
                    2130968958,
                    2130970240,
                    2130970844,
                    2130970846
                )
            ).apply {
                // The values read at indexes 1, 0, 3 and 4 end up on the bottom-right,
                // bottom-left, top-left and top-right corners, through the slots they fill below.
                var brRadius = getDimension(1, DEFAULT_RADIUS)
                var blRadius = getDimension(0, DEFAULT_RADIUS)
                var tlRadius = getDimension(3, DEFAULT_RADIUS)
                var trRadius = getDimension(4, DEFAULT_RADIUS)
                // 四个角都没有单独设置时统一使用该圆角
                val defaultCornersRadius = getDimension(2, DEFAULT_RADIUS)
                // Per-corner values win, and index 2 applies only when all four read as zero. For
                // example, four zeros with index 2 at 8px give four 8px corners, while a single
                // 4px corner leaves the other three square.
                if (brRadius == 0f && blRadius == 0f && tlRadius == 0f && trRadius == 0f) {
                    brRadius = defaultCornersRadius
                    blRadius = defaultCornersRadius
                    tlRadius = defaultCornersRadius
                    trRadius = defaultCornersRadius

                }
                // Each corner gets the same value for its x and y slot, so every corner is a
                // circular arc.
                ArrayUtils2.setFloat(radiusArrays, 0, tlRadius)
                ArrayUtils2.setFloat(radiusArrays, 1, tlRadius)

                ArrayUtils2.setFloat(radiusArrays, 2, trRadius)
                ArrayUtils2.setFloat(radiusArrays, 3, trRadius)

                ArrayUtils2.setFloat(radiusArrays, 4, brRadius)
                ArrayUtils2.setFloat(radiusArrays, 5, brRadius)

                ArrayUtils2.setFloat(radiusArrays, 6, blRadius)
                ArrayUtils2.setFloat(radiusArrays, 7, blRadius)
                recycle()
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The path is rebuilt on every draw, so it follows the current size and padding.
        val path = Path().apply {
            addRoundRect(
                RectF(
                    1f * paddingLeft,
                    1f * paddingTop,
                    1f * (width - paddingRight),
                    1f * (height - paddingBottom)
                ), radiusArrays, Path.Direction.CW
            )
        }
        // The clip must come before super.dispatchDraw, because that call is what draws the
        // children.
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }
}
