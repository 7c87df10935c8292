/*
 * Reports a running vertical scroll offset to a callback by summing each dy from onScrolled. The
 * sum is reset to zero and reported whenever the visible range starts at position 0, checked on
 * every scroll-state change and 100 ms after any adapter data change.
 */
package com.dallevex.pitaya.mvp.common.recycler

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addOnScrollDyListener(listener: (recyclerView: RecyclerView, dy: Int) -> Unit) {

    var totalDy = 0


    fun guessScrollToTop(view: RecyclerView) {
        val visibleRange = RecyclerViewVisibleItemRetrieve.get(this@addOnScrollDyListener).obtainRange()
        val top = visibleRange.start
        if (top == 0) {
            totalDy = 0
            listener(view, totalDy)
        }
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // For example, scrolls of 30 and then -10 report 30 and then 20.
            totalDy += dy
            listener(recyclerView, totalDy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            guessScrollToTop(this@addOnScrollDyListener)
        }
    }
    this.addOnScrollListener(scrollListener)

    // Only the adapter set at call time is observed, and each range event reuses onChanged to
    // schedule its own delayed check.
    adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            postDelayed({
                guessScrollToTop(this@addOnScrollDyListener)
            }, 100)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChanged()
        }
    })
}
