/*
 * Decides when a list should load more. shouldPreload fires when forward scrolling brings the last
 * partly visible item within a set number of positions of the end. It suppresses repeats for 5
 * seconds while the item count stays the same.
 */
package com.dallevex.pitaya.mvp.common.recycler

import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView

open class SimpleStrategy constructor(val countToLastItemForAutoLoadMore: Int = 10) : PreloadStrategy {

    private var lastTotalCount = 0
    private var lastLoadMoreTime: Long = 0L


    open fun findLastVisibleItemPosition(view: RecyclerView): Int {
        val visibleRange = RecyclerViewVisibleItemRetrieve.get(view, completelyVisible = false).obtainRange()
        return visibleRange.endInclusive
    }

    override fun shouldPreload(view: RecyclerView, lm: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, dx: Int, dy: Int, state: Int): Boolean {
        if (dx <= 0 && dy <= 0) {
            return false
        }
        // Only a positive dx or dy counts as forward scrolling, and visibleItemCount is the
        // adapter's total count. For example, with 50 items and the default 10, a last visible
        // position of 40 triggers. The count and time are then stored, so the next trigger waits
        // until the count changes or 5000 ms pass.
        val visibleItemCount = adapter.itemCount
        val current = SystemClock.elapsedRealtime()
        // 保证到底部之后的一段时间，如果没有数据变化的话
        if (lastTotalCount == visibleItemCount && current - lastLoadMoreTime < 5000) {
            // 避免一般到列表的底部的时候没有加载更多初始数据 就总是触发刷新的 case
            return false
        }
        val lastVisibleItemPosition = findLastVisibleItemPosition(view)
        val shouldAutoLoad: Boolean = visibleItemCount > 0 && lastVisibleItemPosition >= visibleItemCount - countToLastItemForAutoLoadMore
        if (shouldAutoLoad) {
            lastTotalCount = visibleItemCount
            lastLoadMoreTime = current
        }
        return shouldAutoLoad
    }

}
