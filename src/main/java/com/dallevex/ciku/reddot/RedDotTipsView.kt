/*
 * Text-style red dot: a layout that inflates the layout resource named by its first styleable
 * attribute into itself, starts hidden, and on updateUI only shows or hides itself, ignoring the
 * type.
 */
package com.dallevex.ciku.reddot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

/**
 * 文本提示dot
 *
 */
class RedDotTipsView : AbsRedDotLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.HyzsRedDotTipsView)
        // A resource id of 0 means the attribute was not set, so nothing is inflated.
        val resourceId = array.getResourceId(0, 0)
        array.recycle()
        if (resourceId != 0) {
            LayoutInflater.from(context).inflate(resourceId, this)
        }
        visibility = View.GONE
    }

    override fun updateUI(isShow: Boolean, type: Int) {
        visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
