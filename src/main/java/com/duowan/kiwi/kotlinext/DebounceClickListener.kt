package com.duowan.kiwi.kotlinext

import android.os.SystemClock
import android.view.View

/**
 * @param throttle time debounce between two click
 * @param debounceClickCallback click callback
 */
class DebounceClickListener(private val throttle: Long = 300L, private val debounceClickCallback: (View) -> Unit) :
    View.OnClickListener {
    /**
     * Last click time
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val clickTime = SystemClock.elapsedRealtime()
        // Only accepted clicks reset the timer, so with 300 ms, clicks at 0, 200 and 350 ms fire
        // at 0 and 350. The first click always fires since the start time is 0.
        if (clickTime - lastClickTime > throttle) {
            lastClickTime = clickTime
            debounceClickCallback(v)
        }
    }

}
