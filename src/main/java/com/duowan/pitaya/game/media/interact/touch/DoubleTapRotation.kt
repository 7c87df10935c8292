/*
 * Swaps the screen between portrait and landscape on a double tap on the view it listens to, and
 * records each double tap. Events go to a GestureDetector built from the first touched view's
 * context.
 */
package com.duowan.pitaya.game.media.interact.touch

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import com.duowan.pitaya.game.room.GameRoom
import com.duowan.pitaya.game.statistic.GameRoomStatistic

class DoubleTapRotation(
    private val room: GameRoom,
) : GestureDetector.SimpleOnGestureListener(), OnTouchListener {

    private var gesture: GestureDetector? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        (gesture ?: GestureDetector(v.context, this).also { gesture = it }).let { return it.onTouchEvent(event) }
    }

    /**
     * Claiming the down event makes onTouch return true, so the view keeps sending the rest of the
     * gesture.
     */
    override fun onDown(e: MotionEvent?): Boolean = true

    override fun onDoubleTap(e: MotionEvent?): Boolean {
        val isPortrait = Configuration.ORIENTATION_PORTRAIT == room.base.orientation
        // Any orientation other than portrait, undefined included, leads to a portrait request.
        room.base.setRequestedOrientation(if (isPortrait) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        GameRoomStatistic.mediaDoubleClick()
        return true
    }
}
