package com.duowan.kiwi.inputbar.impl.punchline.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The punch-line list of the landscape input panel, which shows or hides it from its punch-line
 * button.
 */
class LandscapePubPunchLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : PubPunchLineView(context, attrs, defStyleAttr) {

    fun setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
