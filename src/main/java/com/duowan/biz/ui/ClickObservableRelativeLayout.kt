/*
 * Layout that watches every touch event it dispatches and tells one registered listener about a
 * quick, short tap. DOWN stores the time and position in three fields, and UP compares against
 * them. Events always continue to normal dispatch, so children still receive them.
 */
package com.duowan.biz.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import kotlin.math.abs

class ClickObservableRelativeLayout
@JvmOverloads
constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    companion object {
        const val TAG = "ClickObservableRelativeLayout"
        /**
         * Milliseconds for CLICK_THRESHOLD; MOVE_THRESHOLD is in view pixels and checked per axis,
         * not as a distance.
         */
        const val CLICK_THRESHOLD = 500
        const val MOVE_THRESHOLD = 100
    }

    private var listener: LayoutListener? = null
    private var downTime: Long = 0L
    private var downX: Float = 0f
    private var downY: Float = 0f

    // A touch released quickly and close to where it went down counts as a single tap
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                downX = ev.x
                downY = ev.y
            }

            MotionEvent.ACTION_UP -> {
                val tmpUpTime = System.currentTimeMillis()
                val tmpUpX = ev.x
                val tmpUpY = ev.y

                // Strict limits: down (10,10) at 0 ms, up (60,90) at 300 ms gives 50 and 80 px, a
                // tap; up at 500 ms is not. ACTION_CANCEL never reaches here.
                if (tmpUpTime - downTime < CLICK_THRESHOLD &&
                    abs(tmpUpX - downX) < MOVE_THRESHOLD &&
                    abs(tmpUpY - downY) < MOVE_THRESHOLD
                ) {
                    listener?.onSingleTapUp()
                }
            }

            else -> {}
        }
        // The super result is returned, so observing never consumes the event.
        return super.dispatchTouchEvent(ev)
    }

    // Replaces any earlier listener; only one is kept.
    fun setSingleTapUpListener(singleTapUpListener: LayoutListener) {
        this.listener = singleTapUpListener
    }

    interface LayoutListener {
        fun onSingleTapUp()
    }

}
