/*
 * Adds TextWatcher shortcuts to EditText that forward only afterTextChanged to a lambda and leave
 * the other two callbacks empty. Each call adds a new watcher without removing earlier ones.
 */
package com.duowan.kiwi.kotlinext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watch text change. Example:
 * ```
 * et.afterTextChange { s -> //invoker after text changed
 *
 * }
 * ```
 */
fun EditText.afterTextChange(listener: (CharSequence) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is passed on as an empty string, so this listener never receives
            // null.
            listener(s ?: "")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun EditText.afterTextChanged(listener: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Unlike afterTextChange, a null Editable is passed through unchanged.
            listener(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}
