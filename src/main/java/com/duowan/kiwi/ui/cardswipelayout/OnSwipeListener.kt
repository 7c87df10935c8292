/*
 * Receives swipe events for RecyclerView holders: the progress ratio while swiping, finished
 * swipes with position and direction, and clearing.
 */
package com.duowan.kiwi.ui.cardswipelayout

import androidx.recyclerview.widget.RecyclerView

interface OnSwipeListener {
    fun onSwipedClear()

    fun onSwiped(viewHolder: RecyclerView.ViewHolder, layoutPosition: Int, direction: Int)

    fun onSwiping(viewHolder: RecyclerView.ViewHolder, ratio: Float, direction: Int)

    fun onClearView()
}
