/*
 * Passes each touch event to every registered listener and reports it consumed if any one of them
 * consumed it.
 */
package com.duowan.pitaya.game.media.interact.touch

import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import java.util.concurrent.CopyOnWriteArrayList

class GestureDispatcher : OnTouchListener {

    val listeners = CopyOnWriteArrayList<OnTouchListener>()

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        var consumed = false
        for (l in listeners) {
            // The call comes before ||, so every listener still gets the event after another has
            // consumed it.
            consumed = l.onTouch(v, event) || consumed
        }
        return consumed
    }

}
