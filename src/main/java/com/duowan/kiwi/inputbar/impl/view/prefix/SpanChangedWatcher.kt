/*
 * Keeps the cursor and selection ends from landing inside a prefix span. EditableFactory attaches
 * it, and Android reports selection changes here as span changes of the SELECTION_START and
 * SELECTION_END markers. When either end moves onto a PrefixSpan, it is pushed to that span's end.
 * Additions and removals of spans are ignored.
 */
package com.duowan.kiwi.inputbar.impl.view.prefix

import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable

import app.core.ArrayUtils2

class SpanChangedWatcher : SpanWatcher {
    override fun onSpanAdded(
        text: Spannable,
        what: Any,
        start: Int,
        end: Int
    ) {

    }

    override fun onSpanRemoved(
        text: Spannable,
        what: Any,
        start: Int,
        end: Int
    ) {

    }

    override fun onSpanChanged(
        text: Spannable,
        what: Any?,
        ostart: Int,
        oend: Int,
        nstart: Int,
        nend: Int
    ) {
        // Only an actual move of the selection end is handled; the first matching prefix is
        // enough.
        if (what === Selection.SELECTION_END) {
            if (oend != nstart) {
                var ts=text.getSpans(nstart,nend,PrefixSpan::class.java)
                if (ts != null && ts.isNotEmpty()) {
                    //只对选中区域处理一次，没必要处理所有的
                    ArrayUtils2.get(ts, 0, null)?.let {
                        val start = text.getSpanStart(it)
                        val end = text.getSpanEnd(it)
                        // For a prefix "Ab:" (offsets 0 to 3), moving the end to 1 pushes it to 3,
                        // and the start is kept.
                        Selection.setSelection(text, Selection.getSelectionStart(text), end)
                    }
                }
            }
        }
        if (what === Selection.SELECTION_START) {
            if (oend != nstart) {
                var ts=text.getSpans(nstart,nend,PrefixSpan::class.java)
                if (ts != null && ts.isNotEmpty()) {
                    //只对选中区域处理一次，没必要处理所有的
                    ArrayUtils2.get(ts, 0, null)?.let {
                        val start = text.getSpanStart(it)
                        val end = text.getSpanEnd(it)
                        // The start end is handled the same way: the start is pushed to the prefix
                        // end and the current selection end is kept.
                        Selection.setSelection(text, end, Selection.getSelectionEnd(text))
                    }
                }
            }
        }
    }
}
