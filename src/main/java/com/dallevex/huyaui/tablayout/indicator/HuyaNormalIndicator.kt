/*
 * Draws one filled rounded rectangle near the bottom of the view as a tab indicator, placed from
 * the tab bounds given to onIndicatorPositionProvide. While pages scroll, onPageScrolled moves
 * both edges and blends the paint color from the current tab toward the next. When not attached to
 * a ViewPager, onPageSelected jumps straight to the chosen tab through initSelect. The mode
 * chooses which horizontal edges are used: full tab bounds, content bounds, or a fixed width
 * centred on the tab. indicatorRect and paint are shared state: the callbacks write them and
 * onDraw only reads them.
 */
package com.dallevex.huyaui.tablayout.indicator

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import com.dallevex.huyaui.ext.zeroOrElse
import kotlin.math.absoluteValue

open class HuyaNormalIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IIndicator {

    /**
     * When true, onPageSelected leaves the rectangle alone, so only onPageScrolled moves it.
     */
    private var attachedWithViewPager = false
    /**
     * Null until bounds first arrive; that first assignment runs initSelect so a selection made
     * earlier gets drawn.
     */
    private var indicatorPosition: List<IndicatorInfo>? = null
    var radius = 0F
    var xOffset = 0F
    @Mode
    var mode = Mode.MODE_EXACTLY
    /**
     * Gap in pixels between the bar's bottom and the view's bottom; at density 3 it is 12 px.
     */
    var yOffset = Resources.getSystem().displayMetrics.density * 4
    /**
     * Read only in MODE_EXACTLY, where it sets the bar's fixed width in pixels.
     */
    var indicatorWidth = (15 * Resources.getSystem().displayMetrics.density).toInt()
    var indicatorHeight = 2.5F * Resources.getSystem().displayMetrics.density
    /**
     * startInterpolator shapes the left edge's motion and endInterpolator the right edge's, so the
     * two edges can move at different rates.
     */
    var startInterpolator = LinearInterpolator()
    var endInterpolator = LinearInterpolator()
    /**
     * -1 means no page has been selected yet, and initSelect then does nothing.
     */
    private var currentSelectedPosition = -1
    var colors: List<Int> = mutableListOf()
        private set
    private val indicatorRect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    // Positions outside the list are extrapolated from the first or last tab's width.
    private fun getImitativeIndicatorInfo(indicatorInfo: List<IndicatorInfo>?, index: Int): IndicatorInfo? {
        return if (indicatorInfo == null) {
            null
        } else {
            val indicatorCount = indicatorInfo.size
            if (index in 0..indicatorCount - 1) {
                indicatorInfo.getOrNull(index)
            } else {

                val it = IndicatorInfo()
                val indicator = if (index < 0) indicatorInfo.firstOrNull() else indicatorInfo.lastOrNull()
                if (indicator == null) {
                    null
                } else {
                    // With 5 tabs, index 6 gives offset 2, so the last tab is shifted right by two
                    // widths; index -1 shifts the first tab left by one width.
                    val offset = if (index < 0) index else index - indicatorCount + 1

                    it.left = indicator.left + indicator.width() * offset
                    it.top = indicator.top
                    it.right = indicator.right + indicator.width() * offset
                    it.bottom = indicator.bottom
                    it.contentLeft = indicator.contentLeft + indicator.width() * offset
                    it.contentTop = indicator.contentTop
                    it.contentRight = indicator.contentRight + offset * indicator.width()
                    it.contentBottom = indicator.contentBottom

                    it
                }
            }
        }
    }

    private fun initSelect() {
        if (this.currentSelectedPosition != -1) {
            if (colors.isNotEmpty()) {
                val currentColor =
                    colors.getOrNull(this.currentSelectedPosition.absoluteValue % colors.size.zeroOrElse(1)) ?: 0
                paint.color = currentColor
            }
            val currentInfo = getImitativeIndicatorInfo(indicatorPosition, this.currentSelectedPosition) ?: return

            val left: Float
            val right: Float
            if (mode == Mode.MODE_MATCH_EDGE) {
                left = currentInfo.left + xOffset
                right = currentInfo.right - xOffset
            } else if (mode == Mode.MODE_WRAP_CONTENT) {
                left = currentInfo.contentLeft + xOffset
                right = (currentInfo.contentRight - xOffset)
            } else {
                // A fixed-width bar centred in the tab: left 100, width 60 and indicatorWidth 30
                // give the span 115 to 145.
                left = currentInfo.left + (currentInfo.width() - indicatorWidth) / 2F
                right = currentInfo.left + (currentInfo.width() + indicatorWidth) / 2F
            }

            indicatorRect.left = left
            indicatorRect.right = right
            // Vertical bounds come from the current height, so they follow the latest layout at
            // the time of the call.
            indicatorRect.top = height - indicatorHeight - yOffset
            indicatorRect.bottom = height - yOffset
            invalidate()
        }
    }

    override fun attachedWithViewPager(attached: Boolean) {
        this.attachedWithViewPager = attached
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRoundRect(indicatorRect, radius, radius, paint)
    }

    override fun onIndicatorPositionProvide(dataList: List<IndicatorInfo>) {
        // Only the first list triggers initSelect; later lists replace the bounds without a redraw
        // until the next scroll or selection.
        val isFirst = indicatorPosition == null
        indicatorPosition = dataList
        if (isFirst) {
            initSelect()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (indicatorPosition == null || indicatorPosition?.isNotEmpty() != true) return
        if (colors.isNotEmpty()) {
            // The color for position blends toward the color for position + 1 as positionOffset
            // goes from 0 to 1.
            val currentColor = (colors.getOrNull(position.absoluteValue % colors.size.zeroOrElse(1)) ?: 0)
            val nextColor =
                (colors.getOrNull((position + 1).absoluteValue % colors.size.zeroOrElse(1)) ?: 0)

            val evaluateColor = argbEvaluate(positionOffset, currentColor, nextColor)
            paint.color = evaluateColor
        }

        val currentInfo: IndicatorInfo = getImitativeIndicatorInfo(indicatorPosition, position) ?: return
        // position + 1 can be past the last tab; the extrapolated bounds still give the bar a
        // target.
        val nextInfo: IndicatorInfo = getImitativeIndicatorInfo(indicatorPosition, position + 1) ?: return

        val left: Float
        val targetLeft: Float
        val right: Float
        val targetRight: Float
        if (mode == Mode.MODE_MATCH_EDGE) {
            left = currentInfo.left + xOffset
            targetLeft = nextInfo.left + xOffset
            right = (currentInfo.right - xOffset)
            targetRight = (nextInfo.right - xOffset)
        } else if (mode == Mode.MODE_WRAP_CONTENT) {
            left = currentInfo.contentLeft + xOffset
            targetLeft = nextInfo.contentLeft + xOffset
            right = (currentInfo.contentRight - xOffset)
            targetRight = (nextInfo.contentRight - xOffset)
        } else {
            left = currentInfo.left + (currentInfo.width() - indicatorWidth) / 2f
            targetLeft = nextInfo.left + (nextInfo.width() - indicatorWidth) / 2f
            right = currentInfo.left + (currentInfo.width() + indicatorWidth) / 2f
            targetRight = nextInfo.left + (nextInfo.width() + indicatorWidth) / 2f
        }

        // Left 100, targetLeft 200 and offset 0.25 with a linear interpolator put the left edge at
        // 125.
        indicatorRect.left = left + (targetLeft - left) * startInterpolator.getInterpolation(positionOffset)
        indicatorRect.right = right + (targetRight - right) * endInterpolator.getInterpolation(positionOffset)
        indicatorRect.top = height - indicatorHeight - yOffset
        indicatorRect.bottom = height - yOffset
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        val lastIndex = currentSelectedPosition
        // The position is stored even when attached, so a later initSelect, run when bounds first
        // arrive, can use it.
        this.currentSelectedPosition = position
        if (!attachedWithViewPager) {
            if (lastIndex != position) {
                initSelect()
            }
        }
    }

    fun setColors(@ColorInt vararg colors: Int) {
        this.colors = colors.toList()
        // An empty list returns here, before invalidating, and the paint keeps its old color.
        paint.color = this.colors.firstOrNull() ?: return
        postInvalidate()
    }

    /**
     * Splits both packed ARGB ints into channels and blends each one linearly; fraction 0 gives
     * startValue and 1 gives endValue. Alpha going from 0 to 255 at 0.5 gives 127, because toInt
     * truncates.
     */
    private fun argbEvaluate(fraction: Float, startValue: Int, endValue: Int): Int {
        val startA = startValue shr 24 and 0xff
        val startR = startValue shr 16 and 0xff
        val startG = startValue shr 8 and 0xff
        val startB = startValue and 0xff
        val endA = endValue shr 24 and 0xff
        val endR = endValue shr 16 and 0xff
        val endG = endValue shr 8 and 0xff
        val endB = endValue and 0xff
        return startA + ((endA - startA) * fraction).toInt() shl 24 or
                (startR + ((endR - startR) * fraction).toInt() shl 16) or
                (startG + ((endG - startG) * fraction).toInt() shl 8) or
                (startB + ((endB - startB) * fraction).toInt())
    }
}
