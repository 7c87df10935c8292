/*
 * Builds Editables that always carry a SpanChangedWatcher spanning the whole text, so that cursor
 * moves can be kept out of prefix spans.
 */
package com.duowan.kiwi.inputbar.impl.view.prefix

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder

class EditableFactory : Editable.Factory() {
    val mSpan = SpanChangedWatcher()
    override fun newEditable(
        source: CharSequence
    ): Editable {
        val editable: Editable = SpannableStringBuilder.valueOf(source)
        // Inclusive at both ends, the span grows with text typed at either edge and keeps covering
        // the whole content, while the priority flag orders it ahead of ordinary spans.
        editable.setSpan(mSpan, 0, source.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE or Spannable.SPAN_PRIORITY)
        return editable
    }
}
