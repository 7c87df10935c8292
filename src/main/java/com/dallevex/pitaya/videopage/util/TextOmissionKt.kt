/*
 * Extension that shortens the receiver through impl, a new OmissionDefaultImpl per call by
 * default; @JvmOverloads gives Java callers overloads for the defaulted arguments.
 */
@file:JvmName("TextOmissionKt")

package com.dallevex.pitaya.videopage.util

import android.text.SpannableString
import android.widget.TextView

@JvmOverloads
fun TextView.ellipsis(extend: CharSequence = SpannableString("..."),
        maxLine: Int = 2, impl: TextOmission = OmissionDefaultImpl()) {
    impl.ellipsis(extend, maxLine, this)
}
