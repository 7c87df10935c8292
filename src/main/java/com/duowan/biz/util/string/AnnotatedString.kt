/*
 * Builds styled Android text. A block appends text to a SpannableStringBuilder, and withStyle
 * places the spans its SpanStyle asks for over exactly the characters appended inside it. Results
 * are either returned or set on a TextView with link handling.
 */
package com.duowan.biz.util.string

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.CenterImageSpan
import com.duowan.ark.app.BaseApp

/**
 * The block still runs when the view is null. LinkMovementMethod is what lets ClickableSpan ranges
 * from withStyle's action react to taps.
 */
inline fun TextView?.buildAnnotatedString(
        block: SpannableStringBuilder.() -> Unit
) {
    val builder = SpannableStringBuilder()
    builder.block()
    this?.movementMethod = LinkMovementMethod.getInstance()
    this?.text = builder
}

fun parseFontStyle(fontStyle: FontStyle): Int = when(fontStyle){
    FontStyle.Normal -> Typeface.NORMAL
    FontStyle.Bold -> Typeface.BOLD
    FontStyle.Italic -> Typeface.ITALIC
    FontStyle.BoldItalic -> Typeface.BOLD_ITALIC
}

fun SpannableStringBuilder.withStyle(
        style: SpanStyle,
        block: SpannableStringBuilder.() -> Unit = {}
) {
    // The range is measured around the block: with length 5 and a block that appends "abc", the
    // spans cover 5 until 8. Nested calls each cover only their own part.
    val startIndex = length
    block()
    val endIndex = length
    // With INCLUSIVE_EXCLUSIVE, text inserted later at the start of the range takes the style, but
    // text inserted at the end does not.
    style.color?.let { setSpan(ForegroundColorSpan(it), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
    style.bgColor?.let { setSpan(BackgroundColorSpan(it), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
    style.fontSize?.let { setSpan(AbsoluteSizeSpan(it), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
    style.fontStyle?.let { setSpan(StyleSpan(parseFontStyle(it)), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
    // Only true adds the span; null and false add nothing.
    style.strikethrough?.takeIf { it }?.let { setSpan(StrikethroughSpan(), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
    style.underline?.takeIf { it }?.let { setSpan(UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
    style.action?.let {
        setSpan(object: ClickableSpan(){
            override fun onClick(view: View) {
                it(view)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Because super is not called, ClickableSpan's default link color and underline
                // are skipped.
                ds.isUnderlineText = false
            }
        }, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    style.iconStyle?.let {
        // The drawable is sized to the IconStyle's width and height. A failed lookup passes null
        // to CenterImageSpan.
        val drawable = ContextCompat.getDrawable(BaseApp.gContext, it.resId)?.apply {
            setBounds(0, 0, it.size.width, it.size.height)
        }
        setSpan(
                CenterImageSpan(drawable),
                startIndex,
                endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Same as the TextView version, but returns the builder instead of setting it on a view.
 */
inline fun buildAnnotatedString(block: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    builder.block()
    return builder
}
