package com.dallevex.pitaya.home.main.recommend.view

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Spacing for the two-column recommend waterfall: outer edges get 16dp, two neighbouring cards sit
 * 8dp apart and every card has 8dp below it. Full-span rows get no offsets.
 */
class RecommendItemDecoration : RecyclerView.ItemDecoration() {
    private val padding = (16 * Resources.getSystem().displayMetrics.density).toInt()
    private val spacing = (8 * Resources.getSystem().displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (layoutParams.isFullSpan) {
            return
        }
        outRect.left = if (layoutParams.spanIndex == 0) padding else spacing / 2
        outRect.right = if (layoutParams.spanIndex == 0) spacing / 2 else padding
        outRect.bottom = spacing
    }
}
