/*
 * Cuts a TextView's text to maxLine lines and appends extend after the last kept character.
 * ellipsis posts the work when the view has no layout yet. ellipsisInner picks the cut index from
 * the last allowed line. When extend does not fit in that line's free space, it measures backwards
 * with TextMeasure through seekStart. removeSpanAfterEllipsis then deletes the tail before extend
 * is appended and the text is set back.
 */
package com.dallevex.pitaya.videopage.util

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.widget.TextView

class OmissionDefaultImpl : TextOmission {
    companion object {
        /**
         * @param textView 文本控件
         * @param extend 省略号，也可以是其他
         * @param maxLine 文本最大显示行数
         */
        private fun ellipsisInner(textView: TextView, maxLine: Int, extend: CharSequence, impl: OmissionDefaultImpl) {

            if (textView.lineCount <= maxLine)
                return

            val paint: TextPaint = textView.paint
            val spannable = SpannableStringBuilder.valueOf(textView.text)
            val lastLineIndex = maxLine - 1
            val layout = textView.layout
            val measureEllipsisWidth = paint.measureText(extend.toString())
            // Free space to the right of the last allowed line, compared with extend's width.
            val availableWidth = layout.width - layout.getLineWidth(lastLineIndex)
            val trimmedEndIndex = if (availableWidth > measureEllipsisWidth) {
                // 最后一行够放下省略号
                layout.getLineEnd(lastLineIndex) - 1
            } else {
                // 行尾减去省略号所占位置处的字符。textView宽度内某次截取使最后一行文字加省略号的宽度不大于textView的宽度。
                val endIndex = layout.getLineEnd(lastLineIndex)
                val startIndex = layout.getLineStart(lastLineIndex)
                impl.seekStart(paint, spannable, measureEllipsisWidth, startIndex, endIndex)
            }

            impl.removeSpanAfterEllipsis(spannable, trimmedEndIndex)
            val result = spannable.append(extend)
            textView.text = result
        }
    }

    override fun ellipsis(extend: CharSequence, maxLine: Int, textView: TextView) {
        val layout = textView.layout
        if (layout != null) {
            ellipsisInner(textView, maxLine, extend, this)
        } else {
            // Without a layout there are no line metrics yet, so the work runs on a later turn of
            // the view's message queue.
            textView.post { ellipsisInner(textView, maxLine, extend, this) }
        }
    }

    private fun removeSpanAfterEllipsis(spannable: SpannableStringBuilder, trimmedEndIndex: Int) {
        // 拿到截断处span的起点位置
        val spans = spannable.getSpans(trimmedEndIndex, trimmedEndIndex, Any::class.java)
        // The cut moves back to the earliest start of any span crossing it, so no span is split; a
        // span over 50..58 with cut 56 gives 50.
        var index = trimmedEndIndex
        for (span in spans) {
            val start = spannable.getSpanStart(span)
            index = Math.min(index, start)
        }

        // 删除该起点位置之后的文字
        val end = spannable.length
        spannable.delete(index, end)

        // Spans touching the new end are removed, so none of them can reach over the extend
        // appended next.
        val spans2 = spannable.getSpans(index, index, Any::class.java)
        for (span in spans2) {
            spannable.removeSpan(span)
        }
    }

    /**
     * 从区间末尾向前留出target宽度，返回截断位置
     */
    private fun seekStart(paint: TextPaint, text: CharSequence, target: Float,
            start: Int = 0, end: Int = text.length - 1): Int {
        val mt = TextMeasure.obtain()
        try {
            TextMeasure.setPara(mt, paint, text, start, end)
            val len = mt.breakText(end - start, false, target)
            // Clamped so the cut never falls before the start of the last line.
            return Math.max(start, end - len - 1)
        } finally {
            TextMeasure.recycle(mt)
        }
    }
}
