/*
 * Layer indexes for ProgressTextView's bar: 0 is the background and 1 is the clipped fill.
 */
@file:JvmName("ProgressTextViewKt")

package com.duowan.kiwi.ui.widget

const val INDEX_BG = 0
const val INDEX_PROGRESS = 1
