/*
 * Ratio frame layout that watches touches passing through onInterceptTouchEvent. Once a move is
 * more horizontal than vertical, it asks its parent to stop intercepting, so horizontal swipes
 * stay with this view's children.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.duowan.kiwi.ui.widget.RatioFrameLayout
import kotlin.math.abs

class DisallowParentHorizontalScrollFrameLayout : RatioFrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var lastX: Float = 0f

    private var lastY: Float = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Offsets are measured from the DOWN point, because lastX and lastY change only on
                // DOWN. For example, DOWN at (10,10) and MOVE at (40,20) give 30 > 10, so the
                // parent is told not to intercept.
                val offsetX = ev.x - lastX
                val offsetY = ev.y - lastY
                if (abs(offsetX) > abs(offsetY)) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // The super result is still returned, so this view's own interception is unchanged.
        return super.onInterceptTouchEvent(ev)
    }
}
