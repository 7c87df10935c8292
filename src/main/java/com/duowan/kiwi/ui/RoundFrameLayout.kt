/*
 * Clips this FrameLayout's children to a rounded rectangle whose corners come from XML attributes.
 * Construction reads the radii once into radiusArrays. Each dispatchDraw builds a path from that
 * array and the current size and padding, clips the canvas, then lets the frame draw its children.
 */
package com.duowan.kiwi.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class RoundFrameLayout @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet?, defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleRes) {

    companion object {
        const val DEFAULT_RADIUS = 0F
    }
    /**
     * Holds an x and a y radius for each corner, the 8-float layout that Path.addRoundRect takes.
     * With no attribute set, it stays all zero and the clip has square corners.
     */
    private val radiusArrays = FloatArray(8) { DEFAULT_RADIUS }

    init {
        initAttrs(context, attributeSet)
    }

    private fun initAttrs(context: Context, attributeSet: AttributeSet?) {
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.RoundFrameLayout)
            var leftTop = typedArray.getDimension(R.styleable.RoundFrameLayout_rfl_leftTopRadius, DEFAULT_RADIUS)
            var rightTop = typedArray.getDimension(R.styleable.RoundFrameLayout_rfl_rightTopRadius, DEFAULT_RADIUS)
            var leftBottom = typedArray.getDimension(R.styleable.RoundFrameLayout_rfl_leftBottomRadius, DEFAULT_RADIUS)
            var rightBottom = typedArray.getDimension(R.styleable.RoundFrameLayout_rfl_rightBottomRadius, DEFAULT_RADIUS)
            // For example, rfl_radius 8dp with no corner attributes rounds all four corners by
            // 8dp. Setting only leftTop to 4dp gives 4dp there and square corners elsewhere,
            // because the common radius is then ignored.
            val def = typedArray.getDimension(R.styleable.RoundFrameLayout_rfl_radius, DEFAULT_RADIUS)

            // Without any per-corner radius, every corner uses the common radius
            if (leftTop == 0F && rightTop == 0F && leftBottom == 0F && rightBottom == 0F) {
                leftTop = def
                rightTop = def
                leftBottom = def
                rightBottom = def
            }

            // Slot order is top-left, top-right, bottom-right, bottom-left, so slots 4-5 get
            // rightBottom and 6-7 get leftBottom.
            radiusArrays[0] = leftTop
            radiusArrays[1] = leftTop
            radiusArrays[2] = rightTop
            radiusArrays[3] = rightTop
            radiusArrays[4] = rightBottom
            radiusArrays[5] = rightBottom
            radiusArrays[6] = leftBottom
            radiusArrays[7] = leftBottom

            typedArray.recycle()

        }
    }

    /**
     * The clip is set before super.dispatchDraw, so it applies only to children, not to the
     * background drawn earlier. The rectangle is inset by the padding: a 200x100 view with 10px
     * padding clips to (10,10)-(190,90).
     */
    override fun dispatchDraw(canvas: Canvas) {
        val path = Path()
        path.addRoundRect(RectF(paddingLeft * 1f, (paddingTop * 1f), (width - paddingRight) * 1f, (height - paddingBottom) * 1f), radiusArrays, Path.Direction.CW)
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }
}
