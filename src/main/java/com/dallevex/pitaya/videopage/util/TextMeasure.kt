/*
 * Measures text one character at a time into a reusable width array, so callers can count how many
 * characters from either end of a range fit a pixel width. The call order is obtain, then the
 * companion setPara to copy the characters and measure each style run, then breakText or measure,
 * then recycle. Widths are stored relative to the range start. mPos counts the filled slots, so
 * consecutive style runs write into consecutive slots. MetricAffectingSpans change the measuring
 * paint per run, and a ReplacementSpan supplies a whole run's width.
 */
package com.dallevex.pitaya.videopage.util

import android.graphics.Paint
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.MetricAffectingSpan
import android.text.style.ReplacementSpan

/**
 * 文本逐字符宽度测量，实例通过缓存池复用
 */
internal class TextMeasure {
    private var mText: CharSequence? = null
    /**
     * Absolute index in mText that slot 0 of mWidths and mChars corresponds to.
     */
    private var mTextStart = 0
    private var mPos = 0 // 代表text的所有字符中，已计算字符宽度的字符数
    private var mLen = 0 // text字符总数
    /**
     * Indexed from mTextStart; it may be longer than mLen, because it is only reallocated when too
     * small.
     */
    private var mWidths: FloatArray? = null
    private var mChars: CharArray? = null
    /**
     * Scratch paint for the span-aware addStyleRun, so span effects never reach the caller's
     * paint.
     */
    private val mWorkPaint = TextPaint()

    companion object {
        private const val POOL_SIZE = 3
        private const val MAX_LEN = 1000

        // Guards every access to sCached.
        private val sLock = arrayOf<Any>()
        private val sCached = arrayOfNulls<TextMeasure>(POOL_SIZE)

        // Takes the highest-index cached instance and clears its slot, or creates a new instance
        // when every slot is empty.
        fun obtain(): TextMeasure {
            synchronized(sLock) {
                var i = sCached.size
                while (--i >= 0) {
                    sCached[i]?.let {
                        sCached[i] = null
                        return it
                    }
                }
            }
            return TextMeasure()
        }

        // Finishes mt and stores it in the first empty slot; when all POOL_SIZE slots are full it
        // is dropped. Always returns null.
        fun recycle(mt: TextMeasure): TextMeasure? {
            mt.finish()
            synchronized(sLock) {
                var i = 0
                val j = POOL_SIZE - 1
                if (j >= 0) {
                    while (true){
                        val nexti = i + 1
                        if (sCached[i] == null) {
                            sCached[i] = mt
                            mt.mText = null
                            break
                        }
                        if (nexti > j) break
                        i = nexti
                    }
                }
            }
            return null
        }

        /**
         * span剔除（指末尾或起始位置相同，span内容大小为0）
         */
        fun <T> removeEmptySpans(spans: Array<T>, spanned: Spanned, klass: Class<T>): Array<T> {
            var count = 0
            var res: Array<Any?>? = null

            val j = spans.size - 1
            if (j >= 0) {
                var i = 0
                while (true) {
                    val nexti = i + 1
                    val span: T = spans[i]
                    if (spanned.getSpanStart(span) == spanned.getSpanEnd(span)) {
                        if (res == null) {
                            res = java.lang.reflect.Array.newInstance(klass, spans.size - 1) as Array<Any?>
                            System.arraycopy(spans, 0, res, 0, i)
                            count = i
                        }
                    } else if (res != null) {
                        res[count] = span
                        count++
                    }
                    if (nexti > j) break
                    i = nexti
                }
            }

            if (res != null) {
                val output: Array<T> = java.lang.reflect.Array.newInstance(klass, count) as Array<T>
                System.arraycopy(res, 0, output, 0, count)
                return output
            } else {
                return spans
            }
        }

        // Loads the range into mt and fills its widths. Plain text is one run with paint, while
        // Spanned text is split at each MetricAffectingSpan transition. Returns the summed width.
        fun setPara(mt: TextMeasure, paint: TextPaint, text: CharSequence, start: Int, end: Int): Float {
            mt.setPara(text, start, end)
            var tl = 0f
            val spanned = text as? Spanned
            val len = end - start
            if (spanned == null) {
                return mt.addStyleRun(paint, len, null)
            } else {
                var i = start
                while (i < end) {
                    val next = spanned.nextSpanTransition(i, end, MetricAffectingSpan::class.java)
                    var spans = spanned.getSpans(i, next, MetricAffectingSpan::class.java)
                    spans = removeEmptySpans(spans, spanned, MetricAffectingSpan::class.java)
                    // Each run advances mPos by next - i, so runs must be added in text order.
                    tl += mt.addStyleRun(paint, spans, next - i, null)
                    i = next
                }
            }
            return tl
        }
    }

    /**
     * 获取指定区间的长度
     */
    fun measure(start: Int, limit: Int): Float {
        // 计算指定区间内的宽度总和
        return mWidths?.let {
            (start until limit).map { idx -> it[idx] }.sum()
        } ?: 0f
    }

    /**
     * 按照可用宽度 < width，截取后部的字符数
     * @param limit 指定区间
     * @param forwards 是否从字符的起始位置开始
     * @param width 指定宽度
     *
     * @return 后部/前部的字符数
     */
    fun breakText(limit: Int, forwards: Boolean, width: Float): Int {
        val widths = mWidths
        val chars = mChars
        if (widths == null || chars == null) return 0
        var remaining = width
        if (forwards) {
            var res = 0
            while (res < limit) {
                remaining -= widths[res]
                // Stops at the first character that would push the total past width; a character
                // that brings remaining to exactly 0 still counts.
                if (remaining < 0) {
                    break
                }
                res++
            }
            // Skip trailing whitespace.
            while (res > 0 && chars[res - 1] == ' ') {
                res--
            }
            return res
        } else {
            var idx = limit - 1
            val initialIdx = limit - 1
            // idx ends on the last character that did not fit, or on -1 when the whole range fits,
            // in which case limit is returned.
            while (idx >= 0) {
                remaining -= widths[idx]
                if (remaining < 0)
                    break
                idx--
            }

            // Spaces at the front of the fitting tail are not counted. Example: limit 20,
            // characters 17 to 19 fit and character 17 is a space; idx moves from 16 to 17, so the
            // result is 2, not 3.
            while (idx < initialIdx && chars[idx + 1] == ' ') {
                idx++
            }

            return limit - (idx + 1)
        }
    }

    /**
     * Measures each of the next len characters alone and stores each width at its slot starting
     * from mPos; the sum is the run width.
     */
    fun addStyleRun(paint: TextPaint, len: Int, fm: Paint.FontMetricsInt?): Float {
        if (fm != null) {
            paint.getFontMetricsInt(fm)
        }
        var i = mPos
        mPos += len // 代表已经计算过的字符数，用于下次再调用addStyleRun的坐标
        var tw = 0f
        if (i < mPos && mWidths != null) {
            while (true) {
                val nexti = i + 1
                tw += paint.measureText(mChars, i, 1).also { mWidths?.set(i, it) }
                if (nexti >= mPos) break
                i = nexti
            }
        }
        return tw
    }

    /**
     * Applies the run's non-replacement spans to a copy of paint before measuring. The last
     * ReplacementSpan in spans, if any, gives the whole run's width instead.
     */
    fun addStyleRun(paint: TextPaint, spans: Array<MetricAffectingSpan>, len: Int, fm: Paint.FontMetricsInt?): Float {
        var metricAffectingSpans: Array<MetricAffectingSpan>? = spans
        var replacement: ReplacementSpan? = null
        val workPaint = mWorkPaint.apply {
            this.set(paint)
            // Reset so that baselineShift reflects only this run's spans before it is added to fm.
            this.baselineShift = 0
        }
        metricAffectingSpans?.forEach {
            if (it is ReplacementSpan) {
                replacement = it
            } else {
                it.updateMeasureState(workPaint)
            }
        }

        val res = if (replacement == null) {
            addStyleRun(workPaint, len, fm)
        } else {
            //如果定义了ReplacementSpan的话，需要直接获取span的长度作为文本长度
            val wid = replacement!!.getSize(workPaint, mText, mTextStart + mPos,
                    mTextStart + mPos + len, fm)
            mWidths?.let {
                // The whole replacement width goes into the run's first slot and the others get 0,
                // so it counts only when that first character is included.
                it[mPos] = wid.toFloat()
                for (idx in (mPos + 1) until (mPos + len)) {
                    it[idx] = 0f
                }
                mPos += len
            }
            wid.toFloat()
        }
        fm?.let {
            val baselineShift = workPaint.baselineShift
            // A negative shift raises the text, extending ascent and top; otherwise descent and
            // bottom grow.
            if (baselineShift < 0) {
                it.ascent += baselineShift
                it.top += baselineShift
            } else {
                it.descent += baselineShift
                it.bottom += baselineShift
            }
        }
        return res
    }

    fun setPos(pos: Int) {
        mPos = pos - mTextStart
    }

    fun setPara(text: CharSequence, start: Int, end: Int) {
        mText = text
        mTextStart = start
        val len = end - start
        mLen = len
        mPos = 0
        // Buffers are reallocated only when too small, so a pooled instance keeps its larger
        // arrays.
        if (mWidths == null || mWidths!!.size < len) {
            mWidths = FloatArray(len)
        }
        if (mChars == null || mChars!!.size < len) {
            mChars = CharArray(len)
        }
        TextUtils.getChars(text, start, end, mChars, 0)
        (text as? Spanned)?.let {
            // Characters covered by a ReplacementSpan become U+FFFC, so breakText never treats
            // them as spaces; each span's range is clipped to the loaded range first.
            val spans = it.getSpans(start, end, ReplacementSpan::class.java)
            spans.forEach { span ->
                var st = (it.getSpanStart(span) - start)
                var en = (it.getSpanEnd(span) - start)
                if (st < 0)
                    st = 0
                if (en > len)
                    en = len
                if (st < en) {
                    while (true) {
                        mChars!![st] = '\uFFFC'
                        st++
                        if (st >= en) break
                    }
                }
            }
        }
    }

    fun finish() {
        mText = null
        // Releases buffers for ranges longer than MAX_LEN, so pooled instances do not hold large
        // arrays.
        if (mLen > MAX_LEN) {
            mWidths = null
            mChars = null
        }
    }
}
