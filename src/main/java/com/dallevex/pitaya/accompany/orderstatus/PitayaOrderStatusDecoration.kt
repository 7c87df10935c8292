package com.dallevex.pitaya.accompany.orderstatus

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the order cards of the horizontal pager: each card gets the gap on its left, the
 * last one also on its right.
 */
class PitayaOrderStatusDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = view.resources.getDimensionPixelSize(R.dimen.accompany_order_card_space)
        val position = parent.getChildAdapterPosition(view)
        outRect.left = space
        outRect.right = if (position == (parent.adapter?.itemCount ?: 0) - 1) space else 0
    }
}
