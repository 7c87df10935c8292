/*
 * Captures touch gestures during voice recording and turns them into finish or cancel. Setting
 * mRecording to true makes the layout consume later events and pauses adapter change
 * notifications. Releasing less than 100 px above the down point finishes. Moving up more than 100
 * px, releasing at 100 px or more, or a system cancel all cancel. Either outcome calls
 * RecordListener, re-enables notifications on mAdapter and refreshes it. mRecording is not reset
 * by this layout.
 */
package com.duowan.kiwi.im.messagelist

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.duowan.ark.ArkValue
import com.duowan.ark.ui.widget.ArkAdapter
import com.duowan.ark.util.KLog

class TouchRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {


    var mAdapter: ArkAdapter<*, *>? = null

    /**
     * While true, dispatchTouchEvent returns true and children get no events; UP and CANCEL clear
     * it.
     */
    var consume = false
    /**
     * Y of the last ACTION_DOWN, the reference for measuring upward movement.
     */
    var mY = 0F

    var mRecordListener: RecordListener? = null

    /**
     * Only a true value acts; setting false leaves consume and the adapter notify flag as they
     * are.
     */
    var mRecording = false
        set(value) {
            field = value
            if (value) {
                consume = true
                onStart()
            }
        }

    interface RecordListener {
        fun onCancel()

        fun onFinish()
    }

    private fun onCancel() {
        mRecordListener?.onCancel()
        mAdapter?.setNotifyOnChange(true)
        mAdapter?.notifyDataSetChanged()
    }

    private fun onFinish() {
        mRecordListener?.onFinish()
        mAdapter?.setNotifyOnChange(true)
        mAdapter?.notifyDataSetChanged()
    }

    private fun onStart() {
        mAdapter?.setNotifyOnChange(false)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (mRecording) {
            // Keeps parents such as a scrolling list from intercepting the gesture while
            // recording.
            this.requestDisallowInterceptTouchEvent(true)
        }
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mY = ev.y
                if (ArkValue.debuggable()) {
                    KLog.debug("IMRushForOrderViewHolder", "dispatchTouchEvent y=$mY")
                }
            }
            MotionEvent.ACTION_MOVE -> if (mRecording) {
                this.requestDisallowInterceptTouchEvent(true)
                // Positive distance means the finger moved up; e.g. down at 500 and move to 380
                // gives 120, which cancels, and this repeats on each further move past the limit.
                val distance = mY - ev.y
                if (distance > 100) {
                    //cancel
                    if (ArkValue.debuggable()) {
                        KLog.debug("IMRushForOrderViewHolder", "dispatchTouchEvent ACTION_MOVE cancel")
                    }
                    onCancel()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (mRecording) {
                    //cancel
                    if (ArkValue.debuggable()) {
                        KLog.debug("IMRushForOrderViewHolder", "dispatchTouchEvent ACTION_CANCEL cancel")
                    }
                    onCancel()
                }
                consume = false
            }
            MotionEvent.ACTION_UP -> {
                if (mRecording) {
                    if (ArkValue.debuggable()) {
                        KLog.debug("IMRushForOrderViewHolder", "dispatchTouchEvent ACTION_UP y=$y $mRecording")
                    }
                    // Exactly 100 counts as a cancel here; e.g. down at 500 and up at 420 gives
                    // 80, which finishes.
                    if (mY - ev.y < 100) {
                        //finish
                        if (ArkValue.debuggable()) {
                            KLog.debug("IMRushForOrderViewHolder", "dispatchTouchEvent ACTION_UP cancel")
                        }
                        onFinish()
                    } else {
                        onCancel()
                    }
                }
                consume = false
            }
        }
        if (consume) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // While recording the layout claims every event, so none passes to its parent's touch
        // handling.
        if (mRecording) {
            return true
        }
        return super.onTouchEvent(ev)
    }
}
