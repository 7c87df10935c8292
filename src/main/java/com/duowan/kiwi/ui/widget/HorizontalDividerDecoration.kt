/*
 * Lays out RecyclerView items in a row with a coloured gap between them. getItemOffsets reserves
 * space on each item's left and right and adds the outer margins to the first and last items.
 * onDraw paints one bar of the divider colour beside each visible child.
 */
package com.duowan.kiwi.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalDividerDecoration(color: Int, private val mDividerSize: Int, private val mLeftMargin: Int, private val mRightMargin: Int): RecyclerView.ItemDecoration() {
    private val mPaint: Paint = Paint()

    init {
        mPaint.color = color
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Each bar starts just past the child's right margin, is mDividerSize wide and covers
            // the child's height plus its vertical margins.
            val left = child.right + params.rightMargin
            val right = left + mDividerSize
            val top = child.top - params.topMargin
            val bottom = child.bottom + params.bottomMargin
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), mPaint)
        }
    }

    private fun isFirstItem(view: View, parent: RecyclerView): Boolean {
        return parent.getChildAdapterPosition(view) == 0
    }

    private fun isLastItem(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // Needs an attached adapter to know the item count.
        return position == parent.adapter!!.itemCount - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each side gets half the size, so two neighbours together leave a gap of mDividerSize.
        // For example, size 10 with mLeftMargin 16 gives the first item 21 on the left and 5 on
        // the right, and middle items get 5 and 5. An odd size loses a pixel to integer division.
        if (isFirstItem(
                view,
                parent
            )
        ) {
            outRect.set(mDividerSize / 2 + mLeftMargin, 0, mDividerSize / 2, 0)
        } else if (isLastItem(view, parent)) {
            outRect.set(mDividerSize / 2, 0, mDividerSize / 2 + mRightMargin, 0)
        } else {
            outRect.set(mDividerSize / 2, 0, mDividerSize / 2, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawVertical(c, parent)
    }
}
