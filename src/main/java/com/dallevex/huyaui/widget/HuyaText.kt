/*
 * A text view that forces vertical centring, reads one boolean attribute into fake-bold painting,
 * and grows its measured height so every line fits under an AT_MOST height limit. Rich text and
 * drawee span calls are forwarded to a SimpleDraweeSpanHelper. Window attach and temporary attach
 * call builderAttach; detach and temporary detach call builderDetach before the superclass runs.
 */
package com.dallevex.huyaui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import com.dallevex.huyaui.R
import com.dallevex.huyaui.helper.parseTextViewStyle
import com.facebook.drawee.span.DraweeSpanStringBuilder
import facebook.drawee.span.ISimpleDraweeSpanHelper
import facebook.drawee.span.SimpleDraweeSpanHelper

/**
 * 文字控件
 */
open class HuyaText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
            AppCompatTextView(context, attrs, defStyleAttr), ISimpleDraweeSpanHelper {

    /**
     * Nullable with ?. calls because overridden methods such as onTextChanged can run from the
     * superclass constructor before init assigns it.
     */
    private val helper: ISimpleDraweeSpanHelper?

    init {
        // Clears only the vertical gravity bits and keeps the horizontal ones. Example: TOP or
        // START becomes START or CENTER_VERTICAL.
        gravity = (gravity and Gravity.VERTICAL_GRAVITY_MASK.inv()) or Gravity.CENTER_VERTICAL
        helper = SimpleDraweeSpanHelper(this)
        parseStyle(attrs, defStyleAttr)
    }

    private fun parseStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HuyaText, defStyleAttr, 0)
        // Fake bold is changed only when the attribute is present; otherwise the paint keeps its
        // current setting.
        if (typedArray.hasValue(0)) {
            setFakeBold(typedArray.getBoolean(0, false))
        }
        typedArray.recycle()
    }

    override fun builderAttach() {
        helper?.builderAttach()
    }

    override fun builderDetach() {
        helper?.builderDetach()
    }

    override fun detachAllDraweeSpanStringBuilder() {
        helper?.detachAllDraweeSpanStringBuilder()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        builderAttach()
    }

    override fun onDetachedFromWindow() {
        builderDetach()
        super.onDetachedFromWindow()
    }

    override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()
        builderAttach()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 高度受限时, 保证测量高度能容纳所有行

        val mode = View.MeasureSpec.getMode(heightMeasureSpec)
        val lines = lineCount
        // Only AT_MOST is adjusted; EXACTLY and UNSPECIFIED keep the superclass result. Example:
        // line height 20, 3 lines and 10 vertical compound padding give 70, which replaces a
        // measured 60 even if it exceeds the limit.
        if (mode == View.MeasureSpec.AT_MOST && lines >= 1) {
            val paddingVertical = compoundPaddingTop + compoundPaddingBottom
            val textHeight = lineHeight * lines
            val height = paddingVertical + textHeight
            if (height > measuredHeight) {
                setMeasuredDimension(measuredWidth, height)
            }
        }
    }

    override fun onStartTemporaryDetach() {
        builderDetach()
        super.onStartTemporaryDetach()
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Runs after the superclass has applied the new text.
        detachAllDraweeSpanStringBuilder()
    }

    fun setFakeBold(bold: Boolean) {
        paint.isFakeBoldText = bold
    }

    override fun setRichText(template: CharSequence?, vararg args: Any) {
        helper?.setRichText(template, *args)
    }

    fun setStyle(@StyleRes styleRes: Int) {
        parseTextViewStyle(context, this, styleRes)
    }

    override fun setRichText(text: String?, args: Map<String, CharSequence>?) {
        helper?.setRichText(text, args)
    }

    override fun setTextWithDrawee(text: CharSequence?, vararg args: DraweeSpanStringBuilder) {
        helper?.setTextWithDrawee(text, *args)
    }
}
