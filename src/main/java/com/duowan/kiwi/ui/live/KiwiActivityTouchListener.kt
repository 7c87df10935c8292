/*
 * Two optional touch-event hooks; both default to doing nothing.
 */
package com.duowan.kiwi.ui.live

import android.view.MotionEvent

interface KiwiActivityTouchListener {

    fun onTouchEvent(event: MotionEvent?) {}

    fun dispatchTouchEvent(event: MotionEvent?) {}

}
