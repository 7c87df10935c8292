/*
 * Kotlin DSL over KiwiAlertDialog.Builder. The extension functions wrap builder setters and pass
 * null as their middle argument. kiwiAlertDialog starts a builder from BaseApp.gStack.topContext,
 * runs the caller's block, applies the button style and creates the dialog under the given tag.
 */
package com.duowan.kiwi.ui.fagment

import android.view.View

import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.kotlinext.SyntaxExtend

const val INSIDE = 0
const val OUTSIDE = 1

inline fun KiwiAlertDialog.Builder.title(title: CharSequence?) {
    setTitle(title)
}

inline fun KiwiAlertDialog.Builder.closeButton(listener: View.OnClickListener? = null) {
    // The first argument is always true, so calling closeButton always enables the close button.
    setCloseButton(true, null, listener)
}

inline fun KiwiAlertDialog.Builder.content(content: CharSequence?) {
    setContent(content, null)
}

inline fun KiwiAlertDialog.Builder.negativeButton(text: CharSequence?, listener: View.OnClickListener? = null) {
    setNegativeButton(text, null, listener)
}

inline fun KiwiAlertDialog.Builder.positiveButton(text: CharSequence?, listener: View.OnClickListener? = null) {
    setPositiveButton(text, null, listener)
}

/**
 * setButtonStyle runs after the block, so it is always called with style, even when style is the
 * default null.
 */
@SyntaxExtend
inline fun kiwiAlertDialog(
    tag: String?,
    style: KiwiAlertDialog.ButtonStyle? = null,
    content: KiwiAlertDialog.Builder.() -> Unit
): KiwiAlertDialog = KiwiAlertDialog.Builder(BaseApp.gStack.topContext).apply(content)
    .setButtonStyle(style)
    .createWithTag(tag)
