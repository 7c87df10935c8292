/*
 * Renders a style name as a coloured "name:" prefix that is marked as a PrefixSpan so other code
 * can find it.
 */
package com.duowan.kiwi.inputbar.impl.view.prefix

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

class Prefix(val name: String, val color: Int) : PrefixSpan {
    private var styleSpan: Any? = null
    /**
     * 展示的文字
     */
    private fun getDisplayText(): CharSequence {
        // A name of "Gold" displays as "Gold:".
        return name + ":"
    }

    fun getSpannableString(): Spannable {
        styleSpan = ForegroundColorSpan(color)
        val temp = SpannableString(getDisplayText())
        temp.setSpan(styleSpan, 0, temp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //此处set的this(PrefixSpan)用来判断是否是前缀
        temp.setSpan(this, 0, temp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Each call builds a new colour span and overwrites styleSpan with it.
        return SpannableStringBuilder().append(temp)
    }
}
