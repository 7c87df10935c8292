/*
 * Lays out children as a grid of equal square cells, spanSize columns wide, and skips GONE
 * children so they leave no hole. onMeasure must run before onLayout: it derives the cell size
 * from the measured width and stores it in childWidth and childHeight, which onLayout and
 * generateDefaultLayoutParams then read. Padding plus offset frames the grid on every side.
 */
package com.dallevex.pitaya.moment.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.ViewGroup

class NineImageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var offset = 0

    private var rowNum = 0
    var spanSize = 3
    /**
     * Despite the names, onMeasure and onLayout put horizontalSpace between rows and verticalSpace
     * between columns; both default to 5dp at the system density.
     */
    var horizontalSpace = (Resources.getSystem().displayMetrics.density * 5).toInt()
    var verticalSpace = (Resources.getSystem().displayMetrics.density * 5).toInt()

    /**
     * Cell size; holds 75dp until the first onMeasure replaces it.
     */
    private var childWidth = minSize
    private var childHeight = minSize

    private val bottomOffset: Int
        get() = paddingBottom + offset

    private val leftOffset: Int
        get() = paddingLeft + offset

    private val rightOffset: Int
        get() = paddingRight + offset

    private val topOffset: Int
        get() = paddingTop + offset

    private val visibleChildCount: Int
        get() {
            var count = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility != GONE) {
                    count++
                }
            }
            return count
        }

    override fun getSuggestedMinimumHeight(): Int {
        return if (background == null) {
            minSize
        } else {
            background.minimumHeight
        }
    }

    /**
     * With no background the width falls back to 75dp; onMeasure passes it to getDefaultSize,
     * which returns it only under an UNSPECIFIED spec.
     */
    override fun getSuggestedMinimumWidth(): Int {
        return if (background == null) {
            minSize
        } else {
            background.minimumWidth
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        if (childCount > 0) {
            var visibleIndex = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == GONE) {
                    continue
                }

                // Index counts only visible children, so a hidden child leaves no empty cell;
                // "columnNum" here is the row and "rowNum" the column.
                val columnNum = visibleIndex / spanSize
                val rowNum = visibleIndex % spanSize
                visibleIndex++

                //方框范围
                val left = leftOffset + rowNum * childWidth + rowNum * verticalSpace
                val top = topOffset + columnNum * childHeight + columnNum * horizontalSpace
                val right = left + childWidth
                val bottom = top + childHeight
                child.layout(left, top, right, bottom)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = ViewGroup.getDefaultSize(this.suggestedMinimumWidth, widthMeasureSpec)
        // The width left after padding and spanSize - 1 gaps is split with integer division; e.g.
        // width 330, no padding, gap 10 and spanSize 3 give (330 - 20) / 3 = 103, and the
        // remainder is dropped.
        childWidth = (width - leftOffset - rightOffset - (spanSize - 1) * verticalSpace) / spanSize
        childHeight = childWidth
        // Rounds visible / spanSize up: 4 children give 3 / 3 + 1 = 2 rows, and with none -1 / 3
        // truncates to 0, so one row is still reserved.
        rowNum = (visibleChildCount - 1) / spanSize + 1
        val height = topOffset + bottomOffset + rowNum * childHeight + (rowNum - 1) * horizontalSpace
        setMeasuredDimension(width, ViewGroup.getDefaultSize(height, heightMeasureSpec))
    }

    override fun generateDefaultLayoutParams(): MarginLayoutParams {
        return MarginLayoutParams(childWidth, childHeight)
    }

    companion object {
        private val minSize = Resources.getSystem().displayMetrics.density.times(75).toInt()
    }
}
