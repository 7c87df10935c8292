package com.duowan.live.beauty.newui.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of a horizontal item row: every item but the first gets the space on its left, and only
 * the last item gets it on its right too.
 */
class SimpleDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position != 0) space else 0
        // A recycled Rect may carry the last value, so the right side is always set.
        val count = parent.adapter?.itemCount ?: 0
        outRect.right = if (position == count - 1) space else 0
    }
}
