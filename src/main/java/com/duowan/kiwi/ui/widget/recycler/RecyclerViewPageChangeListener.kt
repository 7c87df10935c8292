/*
 * A RecyclerView scroll listener that uses a SnapHelper to report which page is snapped. On each
 * scroll state change it finds the position of the snapped view. When that position differs from
 * currentPosition it reports onPageSelected, then forwards the state change only if the state
 * differs. Scroll offsets are always forwarded.
 */
package com.duowan.kiwi.ui.widget.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class RecyclerViewPageChangeListener(private val snapHelper: SnapHelper) : RecyclerView.OnScrollListener() {

    interface OnPageChangeListener {
        fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int)
        fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int)
        fun onPageSelected(position: Int)
    }

    var onPageChangeListener: OnPageChangeListener? = null

    /**
     * 0 is RecyclerView's idle state, so isScrolling is true while dragging or settling.
     */
    var scrollState = 0
        private set

    val isScrolling: Boolean
        get() = scrollState != 0

    /**
     * Starts at -1 so the first page found is always reported.
     */
    var currentPosition = -1
        private set

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = recyclerView.layoutManager!!
        val snapView = snapHelper.findSnapView(layoutManager)

        // With no snap view this falls back to 0, and the check below skips the -1 that
        // getPosition can return.
        val pos = snapView?.let { layoutManager.getPosition(it) } ?: 0

        if (pos >= 0 && currentPosition != pos) {
            currentPosition = pos
            onPageChangeListener?.onPageSelected(pos)
        }

        // The page is reported before the state, so listeners already know the new page when told
        // the scroll went idle.
        if (scrollState != newState) {
            scrollState = newState
            onPageChangeListener?.onScrollStateChanged(recyclerView, newState)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        onPageChangeListener?.onScrolled(recyclerView, dx, dy)
    }
}
