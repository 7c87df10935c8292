/*
 * A horizontal row of progress bars used as a page indicator. setSize rebuilds one bar per page,
 * or hides the row when there is one page or none. setProgress then fills the bars up to the
 * current page and sets the next bar from the scroll offset, so it relies on the bars that setSize
 * added.
 */
package com.duowan.kiwi.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.get

class IndicatorsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayoutCompat(context, attrs) {
    private val paddingHorizontal = context.resources.getDimension(R.dimen.wup_guide_indicator_width).toInt()
    private val marginItem = context.resources.getDimension(R.dimen.wup_4dp).toInt()
    
    init {
        orientation = HORIZONTAL
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
    }
    
    fun setProgress(currentPosition: Int, offset: Float) {
        try {
            // For example, currentPosition 1 and offset 0.5 on four bars set bars 0 and 1 to 100,
            // bar 2 to 50 and bar 3 to 0.
            val length = currentPosition + 1
            if (length > 0) {
                for (i in 0 until length) {
                    (this[i] as ProgressBar).progress = 100
                }
            }
            // When currentPosition is the last bar, this index is past the end, so the lookup
            // throws and the catch ends the call.
            val currentBar = (this[length] as ProgressBar)
            currentBar.progress = (offset * 100).toInt()
            if (length >= childCount) {
                return
            } else {
                val len = currentPosition + 2
                for (i in len until childCount) {
                    (this[i] as ProgressBar).progress = 0
                }
            }
        } catch (ignored: Exception) {}
    }
    
    fun setSize(num: Int) {
        if (num <= 1) {
            visibility = GONE
        } else {
            visibility = View.VISIBLE
            removeAllViews()
            for (i in 0 until num) {
                val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                bar.progressDrawable = bar.context.getDrawable(R.drawable.duowan_mobile_guide_indicator_drawable)
                // Each bar gets weight 1 on top of a fixed base width of 1000, with marginItem on
                // both sides.
                val params = LayoutParams(1000, LayoutParams.MATCH_PARENT, 1f)
                params.leftMargin = marginItem
                params.rightMargin = marginItem
                bar.layoutParams = params
                addView(bar)
            }
            invalidate()
        }
    }
}
