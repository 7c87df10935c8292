package com.duowan.kiwi.accompany.ui.order

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the preset counts of the order panel's horizontal row: a gap after every item but the
 * last.
 */
class PriceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.right = if (position == last) 0 else view.resources.getDimensionPixelSize(R.dimen.dp8)
    }
}
