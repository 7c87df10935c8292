/*
 * Gives a frame layout all the touches, then passes its click on to each visible child that has a
 * click listener, so the whole area acts as one button.
 */
package com.duowan.kiwi.inputbar.api.entrance

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.children

/**
 * 转发点击事件给子view
 *
 */
open class DispatchClickFrameLayout  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun performClick(): Boolean {
        val result = super.performClick()

        // Children run after this layout's own click, and the returned result comes only from this
        // layout's click, not from any child.
        children
            .filter { it.visibility == VISIBLE && it.hasOnClickListeners() }
            .forEach { it.performClick() }
        return result
    }

    /**
     * Always intercepting means children never get touch events directly, so only this forwarding
     * can trigger their listeners.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

}
