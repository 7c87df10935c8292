package com.duowan.kiwi.inputbar.impl.punchline

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向排列的 LayoutManager；looperEnable 时滚到末项后接着排第一项，一直循环下去
 */
class LooperLayoutManager(private val looperEnable: Boolean) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollHorizontally(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount <= 0 || state.isPreLayout) {
            return
        }
        detachAndScrapAttachedViews(recycler)
        // The first pass lays each item out once at most, so a short row is not repeated to fill the width.
        var left = 0
        for (position in 0 until itemCount) {
            if (left > width) {
                break
            }
            left += layoutItem(recycler, position, left, false)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || dx == 0) {
            return 0
        }
        val consumed = fill(dx, recycler)
        if (consumed == 0) {
            return 0
        }
        offsetChildrenHorizontal(-consumed)
        recycleOutside(recycler)
        return consumed
    }

    /**
     * Adds the items that come into view by a scroll of dx; returns how far the row can scroll.
     */
    private fun fill(dx: Int, recycler: RecyclerView.Recycler): Int {
        if (dx > 0) {
            while (true) {
                val last = getChildAt(childCount - 1) ?: return 0
                val right = getDecoratedRight(last)
                if (right - dx >= width) {
                    return dx
                }
                var next = getPosition(last) + 1
                if (next >= itemCount) {
                    if (!looperEnable) {
                        return Math.max(0, right - width)
                    }
                    next = 0
                }
                layoutItem(recycler, next, right, false)
            }
        } else {
            while (true) {
                val first = getChildAt(0) ?: return 0
                val left = getDecoratedLeft(first)
                if (left - dx <= 0) {
                    return dx
                }
                var prev = getPosition(first) - 1
                if (prev < 0) {
                    if (!looperEnable) {
                        return Math.min(0, left)
                    }
                    prev = itemCount - 1
                }
                layoutItem(recycler, prev, left, true)
            }
        }
    }

    /**
     * Lays the item out starting at edge (or ending at it when before is true); returns its width.
     */
    private fun layoutItem(recycler: RecyclerView.Recycler, position: Int, edge: Int, before: Boolean): Int {
        val child: View = recycler.getViewForPosition(position)
        if (before) addView(child, 0) else addView(child)
        measureChildWithMargins(child, 0, 0)
        val w = getDecoratedMeasuredWidth(child)
        val h = getDecoratedMeasuredHeight(child)
        val left = if (before) edge - w else edge
        layoutDecorated(child, left, 0, left + w, h)
        return w
    }

    private fun recycleOutside(recycler: RecyclerView.Recycler) {
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i) ?: continue
            if (getDecoratedRight(child) <= 0 || getDecoratedLeft(child) >= width) {
                removeAndRecycleView(child, recycler)
            }
        }
    }
}
