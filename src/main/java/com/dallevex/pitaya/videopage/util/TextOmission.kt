/*
 * Contract for cutting a TextView's text to maxLine lines and appending extend, by default "..."
 * after two lines.
 */
package com.dallevex.pitaya.videopage.util

import android.text.SpannableString
import android.widget.TextView

/**
 * 文字省略
 */
interface TextOmission {
    fun ellipsis(extend: CharSequence = SpannableString("..."),
            maxLine: Int = 2, textView: TextView)
}
