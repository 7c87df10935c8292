/*
 * Turns mostly vertical drags on the player view into brightness or volume changes through
 * BrightnessVolume. It hides the tip popup when the touch ends or is cancelled.
 */
package com.duowan.pitaya.game.media.interact.touch

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import com.duowan.kiwi.ui.widget.BrightnessVolume
import kotlin.math.abs

class ScrollBrightnessVolume(
    activity: Activity,
    mediaPlayer: View,
) : GestureDetector.SimpleOnGestureListener(), OnTouchListener {

    private var gesture: GestureDetector? = null
    private val brightnessVolume = BrightnessVolume(activity, mediaPlayer, BrightnessVolume.PopupTipsController(mediaPlayer))

    override fun onDown(e: MotionEvent?): Boolean {
        // The down event marks where the slide starts, and returning true keeps the rest of the
        // gesture coming.
        brightnessVolume.onSlideStart(e)
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        // Only mostly vertical moves count. With distanceY 10, a distanceX of 4 passes because 10
        // > 8, while 6 fails because 10 < 12.
        if (abs(distanceY) > 2 * abs(distanceX)) brightnessVolume.handleSlide(e2, false)
        return true
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Checked before the detector runs, so the tips are hidden on every lift or cancel, even
        // when no scroll took place.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            brightnessVolume.hideTips()
        }
        return (gesture ?: GestureDetector(v.context, this).also { gesture = it }).onTouchEvent(event)
    }

}
