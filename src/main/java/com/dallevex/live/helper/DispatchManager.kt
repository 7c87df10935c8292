/*
 * Passes touch events, each tagged with a caller-given name, to one global listener; while the
 * listener is null the event is dropped.
 */
package com.dallevex.live.helper

import android.view.MotionEvent

object DispatchManager {
    var listener: IDispatchEvent? = null
    fun onDispatchTouchEvent(name: String, ev: MotionEvent) {
        if (listener != null) {
            listener!!.onDispatchEvent(name, ev)
        }
    }

    interface IDispatchEvent {
        fun onDispatchEvent(name: String, ev: MotionEvent)
    }
}
