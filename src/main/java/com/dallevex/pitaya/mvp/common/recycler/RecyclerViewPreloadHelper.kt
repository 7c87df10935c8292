/*
 * Starts a load-more call when a scroll-state change makes the strategy ask for preloading, and
 * blocks further loads until the completion callback runs.
 */
package com.dallevex.pitaya.mvp.common.recycler

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewPreloadHelper(
        val strategy: PreloadStrategy = SimpleStrategy(),
        val loadMore: (callback: () -> Unit) -> Unit
) : RecyclerViewScrollTrigger() {

    /**
     * True from a positive strategy answer until loadMore invokes its callback; if that callback
     * is never called, no later load starts.
     */
    var loading = false

    constructor(
            countToLastItemForAutoLoadMore: Int,
            loadMore: (callback: () -> Unit) -> Unit
    ) : this(SimpleStrategy(countToLastItemForAutoLoadMore), loadMore)

    override fun trigger(recyclerView: RecyclerView, lastState: Int, stateChange: Boolean, dx: Int, dy: Int) {
        if (loading || !stateChange) {
            return
        }
        val adapter = recyclerView.adapter ?: return
        val layoutManager = recyclerView.layoutManager ?: return
        loading = strategy.shouldPreload(recyclerView, layoutManager, adapter, dx, dy, lastState)
        if (loading) {
            loadMore {
                loading = false
            }
        }
    }
}
