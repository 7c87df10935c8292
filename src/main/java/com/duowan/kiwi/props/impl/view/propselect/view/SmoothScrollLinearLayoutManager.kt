/*
 * A horizontal, non-reversed LinearLayoutManager whose smoothScrollToPosition builds a
 * LinearSmoothScroller with an overridden duration based on scrollTime. The default
 * INVALID_SCROLLTIME (0) marks the case where the superclass's own dx-based duration is used.
 */
package com.duowan.kiwi.props.impl.view.propselect.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.kotlinext.so

class SmoothScrollLinearLayoutManager(context: Context,
                                      val scrollTime: Int = INVALID_SCROLLTIME): LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
    companion object{
        const val INVALID_SCROLLTIME = 0
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // A new scroller is built on every call; its context comes from the RecyclerView argument,
        // which may be null.
        val scroller: LinearSmoothScroller =
            object : LinearSmoothScroller(recyclerView?.context) {
                override fun calculateTimeForScrolling(dx: Int): Int {
                    // The check is against INVALID_SCROLLTIME, and
                    // super.calculateTimeForScrolling(dx) is the elvis fallback.
                    return (scrollTime != INVALID_SCROLLTIME).so(scrollTime) ?: super.calculateTimeForScrolling(dx)
                }
            }
        // The target must be set before startSmoothScroll hands the scroller to the layout
        // manager.
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
