/*
 * Lays out its children left to right in one row and spreads any leftover width evenly into the
 * gaps between them. On a tap it forwards a click to the child whose edge is nearest the touch
 * point. onMeasure measures each child with its margins, and onLayout then reads those measured
 * widths, so layout relies on measure having run first. downX is recorded on ACTION_DOWN and
 * compared on ACTION_UP against touchSlop, which init reads from ViewConfiguration.
 */
package com.astuetz

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.core.ArrayUtils2
import app.core.MathUtils2

/**
 * NOTE:对这个LinearLayout的使用仅限于MessageTab里面的
 */
class MessageTabSpecialLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        @Deprecated("")
        private const val TAG = "CustomLinearLayout"
    }

    /**
     * Raw screen x of the latest ACTION_DOWN, compared against the matching ACTION_UP.
     */
    private var downX = 0f
    /**
     * Assigned once in init; a finger movement shorter than this between down and up counts as a
     * tap.
     */
    private val touchSlop: Int
    /**
     * Each generateLayoutParams override returns the nested MarginLayoutParams subclass, which
     * measureChildWithMargins needs in order to read child margins.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        return LayoutParams(p)
    }

    /**
     * Children added without params get wrap-content width and match-parent height.
     */
    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount <= 0) return
        val parentLeft = paddingLeft
        val parentRight = width - paddingRight
        val parentRemainWidth = parentRight - parentLeft
        var summaryChildWidth = 0
        for (i in 0 until childCount){
            val child = getChildAt(i)
            summaryChildWidth += child.measuredWidth
        }
        // For example, with 300 px of content width and children of 60, 80 and 100 px, 60 px is
        // left over. With three children this gives padding 60 / 2 = 30, so the last child ends at
        // the right padding.
        val leftWidth = parentRemainWidth - summaryChildWidth/**剩下的空间宽度*/
        var padding = 0
        // A single child has no gaps to fill and stays at the left padding. When the children
        // overflow, leftWidth is not positive and they are packed with no gap.
        if (leftWidth > 0 && childCount > 1) {
            padding = leftWidth / MathUtils2.coerceAtLeast(childCount - 1, 1)
        }/**如果剩下空间，则把所有孩子之间平均分*/
        var curLeft = parentLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // Every child is placed with its top at 0, so paddingTop and child margins do not
            // shift it vertically.
            child.layout(curLeft, 0, curLeft + childWidth, childHeight)
            // Integer division can leave a remainder. With 61 px left over and three children,
            // padding is 30 and 1 px stays at the right.
            curLeft = curLeft + childWidth.toInt() + padding
        }
    }

    /**
     * super.onMeasure sizes this view from the incoming specs rather than from the children's
     * total width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childBound = childCount
        if (childBound > 0) {
            for (i in 0 until childBound) {
                val child = getChildAt(i)
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Compares x with each child's left and right screen edges and returns the child with the
     * smallest distance. For example, with children at 0..100 and 120..200 and x = 110, the
     * distances are 10 and 10, and the first child wins because only a strictly smaller distance
     * replaces it. Returns null only when there are no children.
     */
    private fun getNearestView(x: Float): View? {
        var dest: View? = null
        val ints = intArrayOf(0, 0) // x, y
        val childBound = childCount
        if (childBound > 0) {
            var nearest = Int.MAX_VALUE
            for (i in 0 until childBound) {
                val child = getChildAt(i)
                // Screen coordinates are used so they match MotionEvent.rawX.
                child.getLocationOnScreen(ints)
                val leftPos = ArrayUtils2.getInt(ints, 0, 0)
                val absRight = kotlin.math.abs(leftPos + child.getMeasuredWidth() - x)
                val absLeft = kotlin.math.abs(leftPos - x)
                val improveDistance = kotlin.math.min(absLeft, absRight)
                if (improveDistance < nearest) {
                    nearest = improveDistance.toInt()
                    dest = child
                }
            }
        }
        return dest
    }

    /**
     * The gesture is checked on ACTION_UP; the superclass handling still runs afterwards.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> downX = event.rawX
            MotionEvent.ACTION_UP -> {
                val rawX = event.rawX
                val absXDis = kotlin.math.abs(rawX - downX)
                // For example, with touchSlop 8, a down at 100 and an up at 105 move 5 px, which
                // counts as a tap.
                if (absXDis < touchSlop) {/**移动距离小，认为是点击，寻找最近的view*/
                    val nearestView: View? = getNearestView(rawX)
                    nearestView?.performClick()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    class LayoutParams : MarginLayoutParams {
        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: MarginLayoutParams?) : super(source)
        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }

    init {
        // Being clickable makes super.onTouchEvent claim ACTION_DOWN, which is what lets the
        // following ACTION_UP reach this view.
        isClickable = true
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
    }
}
