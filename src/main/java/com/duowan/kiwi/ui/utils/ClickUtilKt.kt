/*
 * These are Kotlin and Java entry points that wrap a listener in a new ClickUtil, so each view
 * gets its own 500 ms debounce state.
 */
@file:JvmName("ClickUtilKt")

package com.duowan.kiwi.ui.utils

import android.view.View

/**
 * This replaces any listener already set on the view.
 */
infix fun View.onSingleClick(onClickListener: (View) -> Unit) {
    setOnClickListener(object : ClickUtil() {
        override fun click(v: View) {
            onClickListener(v)
        }
    })
}

fun View.onSingleClick(onClickListener: View.OnClickListener) {
    setOnClickListener(object : ClickUtil() {
        override fun click(v: View) {
            onClickListener.onClick(v)
        }
    })
}

/**
 * Same as View.onSingleClick, for callers that pass the view as an argument.
 */
@JvmName("onSingleClickOf")
fun onSingleClick(view: View, onClickListener: (View) -> Unit) = view.onSingleClick(onClickListener)
