/*
 * Draws the same state-dependent rounded gradient as GradientButton but skips its hand-drawn text:
 * it sets the real TextView text color to the enabled or disabled color, paints the background,
 * then calls drawText so the TextView draws its own text on top.
 */
package com.duowan.kiwi.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet

/**
 * [GradientButton] that lets the TextView draw its own text on top of the gradient background.
 */
open class GradientButton2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : GradientButton(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas?) {
        colors = when (currentBgColors) {
            ButtonColors.NORMAL -> normalColors
            ButtonColors.DISABLED -> disabledColors
            ButtonColors.PRESSED -> pressedColors
            else -> normalColors
        }

        contentColors = if (isEnabled) {
            normalTextColor
        } else {
            disabledTextColor
        }
        setTextColor(contentColors)

        val rectF = RectF(0f, 0f, mViewWidth.toFloat(), mViewHeight.toFloat())
        if (mPaint != null) {
            val points = calculateStartAndEndPoint()
            mPaint?.shader = getPaintShader(points[0], points[1], points[2], points[3])
            canvas?.drawRoundRect(rectF, horizontalRadius, verticalRadius, mPaint!!)
        }
        // drawText calls TextView.onDraw, so spans are rendered by the TextView itself.
        drawText(canvas)
    }

}
