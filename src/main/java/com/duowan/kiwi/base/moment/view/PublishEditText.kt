/*
 * Text field that tells an optional listener about each selection or cursor change.
 */
package com.duowan.kiwi.base.moment.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PublishEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var onSelectionChangeListener: OnSelectionChangeListener? = null

    /**
     * The override is public, and the listener runs after super so the base class has already
     * updated.
     */
    public override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        onSelectionChangeListener?.onSelectionChanged(selStart, selEnd)
    }

    interface OnSelectionChangeListener {
        fun onSelectionChanged(selStart: Int, selEnd: Int)
    }
}
