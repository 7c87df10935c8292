/*
 * Adds a timed slide mode to an AdapterViewFlipper, casting its adapter to IntegralFlipperAdapter
 * and driving it with an EasyTimer. startSlide stops normal flipping and schedules mRunnable after
 * the current item's duration. Each tick calls showNext while the adapter needs sliding. Otherwise
 * it stops the timer, plays the container's zoom-out animation, and then resumes normal flipping.
 * mStarted gates the runnable, and onDestroy ends both modes.
 */
package com.dallevex.live.anchor.integral.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.AdapterViewFlipper
import com.duowan.live.one.util.EasyTimer
import com.dallevex.live.anchor.integral.adapter.IntegralFlipperAdapter

class AutoViewFlipper @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AdapterViewFlipper(context, attrs, defStyleAttr) {

    private val mTimer by lazy {
        EasyTimer()
    }

    /**
     * Set by startSlide and cleared by stopSlide, so a tick arriving after stopSlide returns at
     * once.
     */
    var mStarted: Boolean = false

    fun onDestroy() {
        stopFlipping()
        stopSlide()
    }

    // Always consumes touch events
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        return true
    }

    fun startSlide() {
        if (adapter != null) {
            mStarted = true
            if (isFlipping) {
                stopFlipping()
            }
            val adapter = adapter as IntegralFlipperAdapter
            val integralInfo = adapter.getCurrentData()
            // Falls back to 10 * 1000 when the adapter reports no current data or no duration.
            val duration = integralInfo?.duration ?: 10 * 1000
            // Stops any earlier schedule so repeated startSlide calls leave only one timer
            // running.
            mTimer.stop()
            mTimer.setRunnable(mRunnable)
            mTimer.start(duration)
        }
    }

    fun stopSlide() {
        mStarted = false
        mTimer.stop()
    }

    private val mRunnable = object : Runnable {
        override fun run() {
            if (!mStarted) {
                return
            }
            val adapter = adapter as IntegralFlipperAdapter?
            val integralInfo = adapter?.getCurrentData()
            // hasSlide marks the item so handleSlide runs only on the first tick that sees it.
            if (integralInfo != null && !integralInfo.hasSlide) {
                integralInfo.hasSlide = true
                adapter!!.handleSlide()
            }
            if (adapter != null && (adapter.needSlide())) {
                showNext()
            } else {
                // The timer stops before the animation, so no later tick can call showNext
                // mid-zoom.
                stopSlide()
                val container = adapter?.currentView as FlipperMessageContainer?
                if (integralInfo != null) {
                    integralInfo.needAnimation = true
                }
                container?.let { v ->
                    v.zoomAnimation(false, object :AnimatorListenerAdapter(){
                        override fun onAnimationEnd(animation: Animator?) {
                            v.updateTipBar(false)
                            adapter?.onFlipFinish()
                            // Normal flipping resumes only once the zoom-out has finished.
                            startFlipping()
                        }
                    })
                }
            }
            // Read again after showNext, so the next interval follows the item the adapter now
            // reports.
            mTimer.setDuration(adapter?.getCurrentData()?.duration ?: 10 * 1000)
        }
    }

}
