/*
 * Adds spacing around RecyclerView items whose adapter position lies within mRange, so items in
 * that range sit in two columns. Counting from mRange.first, even items get a wider left inset and
 * odd items a wider right inset, both with an 8dp top. Items outside the range keep the default
 * offsets.
 */
package com.dallevex.pitaya.search.fragment

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ResultItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Inclusive range of adapter positions to decorate; the default (-1, -1) covers no valid
     * adapter position.
     */
    var mRange: Pair<Int, Int> = Pair(-1, -1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position >= mRange.first && position <= mRange.second) {
            // For example, with mRange (3, 8), position 3 gets 16dp left and 4dp right, while
            // position 4 gets 4dp left and 16dp right.
            if ((position - mRange.first) % 2 == 0) {
                outRect.set(
                    (16 * Resources.getSystem().displayMetrics.density).toInt(),
                    (8 * Resources.getSystem().displayMetrics.density).toInt(),
                    (4 * Resources.getSystem().displayMetrics.density).toInt(),
                    0)
            } else {
                outRect.set(
                    (4 * Resources.getSystem().displayMetrics.density).toInt(),
                    (8 * Resources.getSystem().displayMetrics.density).toInt(),
                    (16 * Resources.getSystem().displayMetrics.density).toInt(),
                    0)
            }
        }
    }
}
