/*
 * Toggles the media interaction overlay on a confirmed single tap. A showing overlay is dismissed
 * at once. Otherwise it is shown, and dismiss is called with a 6_000 delay so it hides again by
 * itself. Each confirmed tap is recorded.
 */
package com.duowan.pitaya.game.media.interact.touch

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import com.duowan.pitaya.game.room.GameRoom
import com.duowan.pitaya.game.statistic.GameRoomStatistic

class SingleTapInteract(
    private val room: GameRoom,
) : GestureDetector.SimpleOnGestureListener(), OnTouchListener {

    private var gesture: GestureDetector? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        (gesture ?: GestureDetector(v.context, this).also { gesture = it }).let { return it.onTouchEvent(event) }
    }

    override fun onDown(e: MotionEvent?): Boolean = true

    /**
     * This fires only once the detector has ruled out a second tap, so a double tap on the same
     * view does not also toggle the overlay.
     */
    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        if (room.media.interact.isShowing) room.media.interact.dismiss(0) else {
            room.media.interact.show()
            room.media.interact.dismiss(6_000)
        }
        GameRoomStatistic.mediaSingleClick()
        return true
    }
}
