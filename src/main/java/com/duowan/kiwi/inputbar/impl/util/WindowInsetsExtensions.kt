/*
 * Applies window insets as view padding and returns the insets with that amount consumed, so child
 * views do not pad for them again.
 */
package com.duowan.kiwi.inputbar.impl.util

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun WindowInsetsCompat.consume(v: View, typeMask: Int): WindowInsetsCompat {
    getInsets(typeMask).let {
        v.setPadding(it.left, it.top, it.right, it.bottom)
        return safeInset(it)
    }
}

/**
 * Insets.max against NONE clamps negative sides to zero, so a left inset of -3 is consumed as 0.
 */
fun WindowInsetsCompat.safeInset(insets: Insets): WindowInsetsCompat {
    return inset(Insets.max(insets, Insets.NONE))
}

fun View.consume(typeMask: Int) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        insets.consume(v, typeMask)
    }
}
