package com.dallevex.pitaya.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out left to right in lines. Folded, it shows at most [foldLines] lines and,
 * when children are left over, ends the last shown line with the special view (a "more" button);
 * unfolded it shows up to [maxLines] lines. The listener hears when the special view is shown and
 * when it is tapped.
 */
class SpecialFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    interface SpecialViewEventListener {
        fun onSpecialViewShown(specialView: View)

        fun onClickSpecialView(specialView: View)
    }

    private var foldLines = 1
    private var needFold = false
    private var maxLines = Int.MAX_VALUE
    private var specialView: View? = null
    private var listener: SpecialViewEventListener? = null
    private var specialShown = false
    private val spacing = (8 * context.resources.displayMetrics.density).toInt()

    fun config(foldLines: Int, needFold: Boolean, specialView: View, maxLines: Int) {
        this.foldLines = foldLines
        this.needFold = needFold
        this.maxLines = maxLines
        this.specialView?.let { super.removeView(it) }
        this.specialView = specialView
        specialView.setOnClickListener { listener?.onClickSpecialView(it) }
        super.addView(specialView, -1, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        requestLayout()
    }

    fun setNeedFold(needFold: Boolean) {
        this.needFold = needFold
    }

    fun setSpecialViewListener(listener: SpecialViewEventListener) {
        this.listener = listener
    }

    /** The labels, not counting the special view (always the last child). */
    override fun getChildCount(): Int = super.getChildCount() - if (specialView != null && specialView?.parent == this) 1 else 0

    override fun addView(child: View, index: Int, params: LayoutParams) {
        // Labels go before the special view, so it stays the last child.
        val special = specialView
        val at = if (child !== special && special?.parent == this && (index < 0 || index > getChildCount())) getChildCount() else index
        super.addView(child, at, params)
    }

    override fun removeAllViews() {
        val special = specialView
        super.removeAllViews()
        if (special != null) {
            super.addView(special, -1, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private fun labels(): List<View> = (0 until super.getChildCount()).map { getChildAt(it) }.filter { it !== specialView }

    /** Places the labels; returns the top of each shown label's line or -1 for a hidden one. */
    private fun place(width: Int, lineLimit: Int, reserve: Int, apply: (View, Int, Int) -> Unit): Pair<Int, Boolean> {
        var x = paddingLeft
        var y = paddingTop
        var line = 1
        var lineHeight = 0
        var overflow = false
        val right = width - paddingRight
        for (child in labels()) {
            if (child.visibility == View.GONE) continue
            val w = child.measuredWidth
            val h = child.measuredHeight
            if (x > paddingLeft && x + w > right) {
                line++
                x = paddingLeft
                y += lineHeight + spacing
                lineHeight = 0
            }
            // The last allowed line keeps room for the special view.
            val limit = if (line == lineLimit) right - reserve else right
            if (line > lineLimit || (line == lineLimit && x + w > limit && reserve > 0)) {
                overflow = true
                apply(child, -1, -1)
                continue
            }
            apply(child, x, y)
            x += w + spacing
            lineHeight = maxOf(lineHeight, h)
        }
        return Pair(y + lineHeight + paddingBottom, overflow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        for (i in 0 until super.getChildCount()) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec)
        }
        val special = specialView
        val lineLimit = if (needFold) foldLines else maxLines
        var result = place(width, lineLimit, 0) { _, _, _ -> }
        if (result.second && needFold && special != null) {
            result = place(width, lineLimit, special.measuredWidth + spacing) { _, _, _ -> }
        }
        setMeasuredDimension(width, resolveSize(result.first, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val special = specialView
        val lineLimit = if (needFold) foldLines else maxLines
        var lastRight = paddingLeft
        var lastTop = paddingTop
        val layoutChild: (View, Int, Int) -> Unit = { child, x, y ->
            if (x < 0) {
                child.layout(0, 0, 0, 0)
            } else {
                child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
                lastRight = x + child.measuredWidth + spacing
                lastTop = y
            }
        }
        var result = place(width, lineLimit, 0, layoutChild)
        val showSpecial = result.second && needFold && special != null
        if (showSpecial) {
            result = place(width, lineLimit, special!!.measuredWidth + spacing, layoutChild)
            special.layout(lastRight, lastTop, lastRight + special.measuredWidth, lastTop + special.measuredHeight)
            if (!specialShown) {
                listener?.onSpecialViewShown(special)
            }
        } else {
            special?.layout(0, 0, 0, 0)
        }
        specialShown = showSpecial
    }
}
