/*
 * Shows tag names as a single row of small one-line text chips. setTags reuses TextView children
 * by index, creates missing ones, shows up to max non-empty names and hides leftovers with GONE.
 * After each layout pass, onLayout hides any shown chip that is too narrow for its text.
 */
package com.duowan.kiwi.gamecenter.impl.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.GameCenter.GameTag

class TagListLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private fun createTagView(index: Int): TextView {
        val view = TextView(context).apply {
            this.setBackgroundResource(R.drawable.shape_game_detail_tag_item)
            setLines(1)
            val hPadding = resources.getDimensionPixelSize(R.dimen.px10)
            val vPadding = resources.getDimensionPixelSize(R.dimen.px3_5)
            setPaddingRelative(hPadding, vPadding, hPadding, vPadding)
            setTextColor(resources.getColor(R.color.white40))
            setTextSize(10f)
            this.includeFontPadding = false
            layoutParams = generateDefaultLayoutParams().apply {
                // Only chips after the first get a start margin, which puts a gap between
                // neighbours.
                if (index > 0) {
                    marginStart = resources?.getDimensionPixelSize(R.dimen.px10) ?: 0
                }
            }
        }
        addView(view)
        return view
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        for (index in 0..childCount) {
            val childAt = getChildAt(index)
            if (childAt is TextView) {
                val width = childAt.measuredWidth
                // This is the width needed for the full text plus horizontal padding; e.g. text
                // measuring 40px with 10px padding on each side needs 60px, so a chip measured at
                // 55px is hidden.
                val textAdvancedWidth = childAt.run { paint.measureText(text, 0, text.length) + paddingLeft + paddingRight }
                if (childAt.visibility == View.VISIBLE && width < textAdvancedWidth) {
                    // INVISIBLE rather than GONE keeps the chip's space, so the other chips stay
                    // where they were laid out.
                    childAt.visibility = View.INVISIBLE
                }
            }
        }
    }

    fun setTags(tags: ArrayList<GameTag>?, max: Int = 7): Boolean {
        if (tags == null) {
            return false
        }
        // Holds the index of the last shown tag; it stays -1 if there are no non-empty names, so
        // every child is hidden and false is returned.
        var visibleCount = -1
        tags.map {
            val item = it.tagName
            if (item == null || TextUtils.isEmpty(item)) null else item
        }.filterNotNull()
            .forEachIndexed { index, item ->
                if (index < max) {
                    val view = (getChildAt(index) as? TextView) ?: createTagView(index)
                    view.text = item
                    view.visibility = View.VISIBLE
                    visibleCount = index
                }
            }

        for (hideIndex in visibleCount + 1 until this.childCount) {
            getChildAt(hideIndex)?.visibility = View.GONE
        }
        return visibleCount >= 0
    }

}
