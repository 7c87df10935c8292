/*
 * Reports the adapter positions a LinearLayoutManager shows, counting either partly or only
 * completely visible items, as an IntRange; obtain and obtainRange both recompute it through impl.
 */
package com.dallevex.pitaya.mvp.common.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class LinearLayoutRetrieve(val recyclerView: RecyclerView,
                           val layout: LinearLayoutManager,
                           val completelyVisible: Boolean) : RecyclerViewVisibleItemRetrieve {

    override fun obtain(): Iterable<Int> = impl()

    override fun obtainRange(): ClosedRange<Int> = impl()

    open fun impl(): IntRange {
        val start = if (completelyVisible) layout.findFirstCompletelyVisibleItemPosition() else layout.findFirstVisibleItemPosition()
        val end = if (completelyVisible) layout.findLastCompletelyVisibleItemPosition() else layout.findLastVisibleItemPosition()
        // Either end is NO_POSITION when nothing is shown, such as with an empty list, so the
        // range is empty.
        if (start == RecyclerView.NO_POSITION || end == RecyclerView.NO_POSITION) {
            return IntRange.EMPTY
        }
        return checkRealVisible(recyclerView, layout, completelyVisible, start, end)
    }
}
