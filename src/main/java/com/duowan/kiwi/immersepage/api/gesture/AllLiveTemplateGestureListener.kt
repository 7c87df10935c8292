/*
 * Turns raw GestureDetector callbacks into the calls of ImmerseGestureCallback: taps, double taps,
 * long presses, horizontal flings and, for each gesture, a choice about parent touch interception.
 * onDown clears the per-gesture state. The first onScroll of the gesture fixes whether the parent
 * should be kept from intercepting, and every later onScroll passes that same choice on.
 * onDoubleTap records its time, so onSingleTapConfirmed treats a tap within 1000 ms of it as
 * another double click.
 */
package com.duowan.kiwi.immersepage.api.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import kotlin.math.abs

/**
 * [immerseGestureCallback]是否拦截返回事件，返回true消费当前事件，false则透传到外层View`
 */
class AllLiveTemplateGestureListener(
    private val immerseGestureCallback: ImmerseGestureCallback
) : GestureDetector.SimpleOnGestureListener() {

    interface ImmerseGestureCallback {
        fun onClick(e: MotionEvent?): Boolean
        fun onLongPress(e: MotionEvent?): Boolean
        fun onFling(isLeftToRight: Boolean): Boolean
        fun onDoubleClick(e: MotionEvent?): Boolean
        fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean)
    }

    private val TAG = "ImmerseGestureListener"
    private var mDisallowInterceptTouchEvent = false
    private var mIsInit = false
    /**
     * Zero before any double tap, so the first confirmed tap is measured against the epoch and is
     * far over 1000 ms.
     */
    private var mLastDoubleTapTimeMills = 0L

    /** 是否拦截双击事件，返回true消费当前事件，false则透传到外层View  **/
    override fun onDoubleTap(e: MotionEvent?): Boolean {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onDoubleTap")
        }

        mLastDoubleTapTimeMills = System.currentTimeMillis()
        return immerseGestureCallback.onDoubleClick(e)
    }

    override fun onDown(e: MotionEvent?): Boolean {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onDown")
        }

        // Cleared on every down so the direction of the new gesture is decided by its own first
        // scroll.
        mIsInit = false
        mDisallowInterceptTouchEvent = false

        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (e1 != null && e2 != null) {
            val decelerationX: Float = e1.x - e2.x
            val decelerationY: Float = e1.y - e2.y
            // Positive decelerationX means the finger ended left of where it started; e.g. start
            // x=300, end x=200 gives 100 > 60, reported as onFling(false). Horizontal is tested
            // first, so a diagonal fling past 60 px on both axes counts as horizontal.
            if (decelerationX > 60 && abs(velocityX) > 0.0f) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onFling: left")
                }
                return immerseGestureCallback.onFling(false)
            } else if (decelerationX < -60 && abs(velocityX) > 0.0f) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onFling: right")
                }
                return immerseGestureCallback.onFling(true)
            } else if (decelerationY > 60 && abs(velocityY) > 0.0f) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onFling: up")
                }
            } else if (decelerationY < -60 && abs(velocityY) > 0.0f) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onFling: down")
                }
            }
        }
        return false
    }

    override fun onLongPress(e: MotionEvent?) {
        // The callback's Boolean is dropped because this override returns nothing.
        immerseGestureCallback.onLongPress(e)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (!mIsInit && e1 != null && e2 != null) {
            mIsInit = true
            mDisallowInterceptTouchEvent =
                abs(e1.x - e2.x) > abs(e1.y - e2.y)
            if (ArkValue.debuggable()) {
                KLog.debug(
                    TAG,
                    "onScroll disallowInterceptTouchEvent: $mDisallowInterceptTouchEvent"
                )
            }
        }

        immerseGestureCallback.requestDisallowInterceptTouchEvent(mDisallowInterceptTouchEvent)
        return true
    }

    /** 是否拦截单击事件，返回true消费当前事件，false则透传到外层View  **/
    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onSingleTapConfirmed")
        }

        // 因为双击之前总是有一个单击事件，为了避免同一次手势，同时检测到单击事件和双击事件
        // 故过滤双击事件一定间隔时间后的单击事件
        val tapDistance = System.currentTimeMillis() - mLastDoubleTapTimeMills
        if (tapDistance < 1000) {
            return onDoubleTap(e)
        }
        return immerseGestureCallback.onClick(e)
    }
}
