/*
 * A ViewPager that takes over a touch gesture from its children once the finger has moved past a
 * small slop or is moving more horizontally than vertically. Each ACTION_DOWN resets the
 * accumulated offsets. Each move adds the absolute step since the last recorded point. lastX and
 * lastY are updated on every path, so the next step is measured from the current point.
 */
package com.duowan.kiwi.passage.impl.view.floatwindow

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.ui.widget.BaseViewPager
import kotlin.math.abs

internal class InterceptScrollEventViewPager : BaseViewPager {

    private var lastX = 0f
    private var lastY = 0f
    private var xOffset = 0f
    private var yOffset = 0f

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x
        val y = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                xOffset = 0f
                yOffset = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                xOffset += abs(x - lastX)
                yOffset += abs(y - lastY)
                // Any horizontal lead is enough to claim the gesture: a move of 3 px across and 1
                // px down is intercepted even below the threshold.
                if (xOffset > MOVE_THRESHOLD || yOffset > MOVE_THRESHOLD || xOffset > yOffset) {
                    lastX = x
                    lastY = y
                    // 移动超过阈值或偏向水平时拦截事件
                    super.onInterceptTouchEvent(ev)
                    return true
                }
            }
        }
        lastX = x
        lastY = y
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        /**
         * The threshold is the smaller of the unscaled slop and the display-scaled slop, so
         * interception starts at the lower of the two.
         */
        private val MOVE_THRESHOLD = ViewConfiguration.getTouchSlop()
            .coerceAtMost(ViewConfiguration.get(BaseApp.gContext).scaledTouchSlop)
    }
}
