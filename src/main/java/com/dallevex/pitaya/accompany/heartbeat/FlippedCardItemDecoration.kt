package com.dallevex.pitaya.accompany.heartbeat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the heartbeat list's cards: a gap above each card and below the last one.
 */
class FlippedCardItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = view.resources.getDimensionPixelSize(R.dimen.pitaya_flipped_card_space)
        val position = parent.getChildAdapterPosition(view)
        outRect.top = space
        outRect.bottom = if (position == (parent.adapter?.itemCount ?: 0) - 1) space else 0
    }
}
