/*
 * Declares one tab in XML, holding its text, second text and initial selected state, all parsed
 * once from styleable attributes and exposed as read-only fields.
 */
package com.dallevex.pitaya.home.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.dallevex.pitaya.home.R

@Suppress("unused")
class HighlightTabItem constructor(context: Context, attrs: AttributeSet? = null)
    : View(context, attrs) {

    val tab: HighlightTabLayout.Tab
    val selected: Boolean

    init {
        if (attrs != null) {
            // Attribute indices: 2 is the name, 1 is the second text, 0 is the selected flag.
            val array = context.obtainStyledAttributes(attrs, R.styleable.HighlightTabLayout_TabItem)
            try {
                val name = array.getString(2) ?: ""
                // the second text falls back to the first one when not set
                tab = HighlightTabLayout.Tab(name, array.getString(1) ?: name)
                selected = array.getBoolean(0, false)
            } finally {
                // Recycling in finally frees the typed array even if reading fails.
                array.recycle()
            }
        } else {
            // Without attributes the tab has empty text and starts unselected.
            tab = HighlightTabLayout.Tab("")
            selected = false
        }
    }
}
