/*
 * Inflates the message-style tip layout directly into this frame once on creation; the popup uses
 * this view as its tappable content.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * 弹幕样式提示view
 */
class MessageStyleTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_message_style_tips, this, true)
    }

}
