/*
 * Sets a touch listener on the view that calls the given click listener on finger-up, but only
 * while every move since the down stayed within the threshold of canClick.
 */
package com.guoxiaoxing.phoenix.picker.ui.preview

import android.view.MotionEvent
import android.view.View

/**
 * 在touch事件中判断位移，按下后位移始终小于阈值时，抬起时当作点击处理
 */
class ViewClickFixHelper(private val view: View, private val onClickListener: View.OnClickListener) {

    private var mDownX: Float = 0.toFloat()
    private var mDownY: Float = 0.toFloat()
    private var mShouldClick = true


    /**
     * Both axes must stay strictly under 20. Down at (100,100) then a move to (119,80) still
     * clicks, but a move to (120,100) does not.
     */
    private fun canClick(x: Float, y: Float) = kotlin.math.abs(x - mDownX) < 20 && kotlin.math.abs(y - mDownY) < 20

    fun work() {
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = event.x
                    mDownY = event.y
                    mShouldClick = true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Once the threshold is crossed, the flag stays false until the next
                    // ACTION_DOWN, and later moves are not consumed.
                    if (mShouldClick.not()) {
                        return@setOnTouchListener false
                    }
                    mShouldClick = canClick(event.x, event.y)
                }
                MotionEvent.ACTION_UP -> {
                    if (mShouldClick) {
                        onClickListener.onClick(v)
                    }
                }
            }
            // Returning true consumes the other events, so the view's own touch handling does not
            // see them.
            true
        }
    }

}
