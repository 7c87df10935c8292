/*
 * Sets text on a TextView that may be null, showing it only for non-empty text and doing nothing
 * when the view is null.
 */
package com.duowan.kiwi.kotlinext

import android.view.View
import android.widget.TextView

/**
 * Extension method for [TextView.setText]
 */
inline fun TextView?.applyText(str: CharSequence?) {
    this ?: return
    text = str
    visibility = if (str.isNullOrEmpty()) View.GONE else View.VISIBLE
}
