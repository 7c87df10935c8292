/*
 * Fallback retriever for layout managers that have no dedicated implementation: every obtain or
 * obtainRange call logs an error and returns IntRange.EMPTY, so iterating over it yields nothing.
 */
package com.dallevex.pitaya.mvp.common.recycler

import android.util.Log

open class UnImplementRetrieve : RecyclerViewVisibleItemRetrieve {
    private companion object {
        private const val TAG = "RecyclerViewStatistic"
    }

    open fun impl(): IntRange {
        Log.e(TAG, "you should implement the VisibleItemRetrieve for you custom layoutManager")
        return IntRange.EMPTY
    }

    override fun obtain(): Iterable<Int> {
        return impl()
    }

    override fun obtainRange(): ClosedRange<Int> {
        return impl()
    }
}
