/*
 * Builds the visible adapter positions of a StaggeredGridLayoutManager. For each span it takes the
 * first and last visible, or completely visible, position and passes that pair through
 * checkRealVisible. Ranges with a negative bound, such as NO_POSITION for an empty span, are
 * dropped, and the rest are merged into a SparseIntRange. Both obtain and obtainRange recompute
 * this on every call.
 */
package com.dallevex.pitaya.mvp.common.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.ArrayUtils2

open class StaggeredGridLayoutRetrieve(
        val recyclerView: RecyclerView,
        val layout: StaggeredGridLayoutManager,
        val completelyVisible: Boolean
) : RecyclerViewVisibleItemRetrieve {

    open fun impl(): SparseIntRange {
        val firstTemp: IntArray?
        val lastTemp: IntArray?
        if (completelyVisible) {
            // Passing null makes the layout manager allocate a fresh array sized to spanCount.
            firstTemp = layout.findFirstCompletelyVisibleItemPositions(null)
            lastTemp = layout.findLastCompletelyVisibleItemPositions(null)
        } else {
            firstTemp = layout.findFirstVisibleItemPositions(null)
            lastTemp = layout.findLastVisibleItemPositions(null)
        }
        return (0 until layout.spanCount).map {
            val int1 = ArrayUtils2.getInt(firstTemp, it, 0)
            val int2 = ArrayUtils2.getInt(lastTemp, it, 0)
            checkRealVisible(recyclerView, layout, completelyVisible, int1, int2)
        }.filter {
            it.first >= 0 && it.last >= 0
        }.let {
            SparseIntRange(it.toMutableList())
        }
    }

    override fun obtain(): Iterable<Int> {
        return impl()
    }

    override fun obtainRange(): ClosedRange<Int> {
        return impl()
    }
}
