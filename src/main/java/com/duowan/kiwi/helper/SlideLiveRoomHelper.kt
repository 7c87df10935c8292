/*
 * Tracks one touch gesture at a time in shared singleton state, fed raw MotionEvents through
 * onTouchEvent. Down, or a first move with no recorded down, stores the start point. Up and cancel
 * store the end point, but only up goes on to report a "state/slide_live" event when the finger
 * moved far enough. isSlideUp reads the same two points to give the direction, and the isSlide and
 * enter-with-slide flags are plain values set and read by callers.
 */
package com.duowan.kiwi.helper

import android.graphics.PointF
import android.view.MotionEvent
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import app.core.ServiceCenter2
import kotlin.math.abs

object SlideLiveRoomHelper {

    @JvmField
    val TAG = SlideLiveRoomHelper::class.java.simpleName
    private var isEnterLiveRoomWithSlide = false  // 通过上下滑直播间进入直播间,需要滑动过.
    /**
     * True between a recorded start and the next up or cancel, which lets a MOVE with no prior
     * DOWN begin the gesture.
     */
    private var hasActionDown = false
    private var startPoint: PointF? = null // Non-null means that ACTION_DOWN has been set.
    private var endPoint: PointF? = null // Non-null means that ACTION_UP has been set.
    /**
     * The getter logs on every read; the setter is the default.
     */
    var isSlide = false
    get() {
        KLog.info(TAG, "isSlide: $field.")
        return field
    }

    fun getStartPoint(): PointF? {
        return startPoint
    }

    fun getEndPoint(): PointF? {
        return endPoint
    }

    fun setStartPoint(value: PointF?) {
        KLog.info(TAG, "startPoint: $value.")
        startPoint = value
    }

    fun setEndPoint(value: PointF?) {
        KLog.info(TAG, "endPoint: $value.")
        this.endPoint = value
    }

    fun setEnterLiveRoomWithSlide(value: Boolean) {
        KLog.info(TAG, "enterLiveRoomWithSlide: $value.")
        isEnterLiveRoomWithSlide = value
    }

    fun isEnterLiveRoomWithSlide(): Boolean {
        return isEnterLiveRoomWithSlide
    }

    private fun onPointerDown(ev: MotionEvent) {
        hasActionDown = true
        setStartPoint(PointF(ev.rawX, ev.rawY))
    }

    /**
     * Cancel passes false, so it stores the end point without reporting.
     */
    private fun onPointerUp(ev: MotionEvent, reportIfSlideFinished: Boolean) {
        hasActionDown = false
        setEndPoint(PointF(ev.rawX, ev.rawY))
        if (reportIfSlideFinished)
            reportStateSlideLiveEventIfSlideFinished()
    }

    @JvmStatic
    fun onTouchEvent(ev: MotionEvent) {

        // ev.action is matched as is; any other action value is ignored.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> onPointerDown(ev)
            MotionEvent.ACTION_UP -> onPointerUp(ev, true)
            MotionEvent.ACTION_MOVE -> {
                if (!hasActionDown)
                    onPointerDown(ev)
            }
            MotionEvent.ACTION_CANCEL -> onPointerUp(ev, false)
        }
    }

    /*
     * Whether any position changes.
     */
    @JvmStatic
    fun reportStateSlideLiveEventIfSlideFinished() {
        // A point never recorded counts as the origin (0, 0).
        val sp = startPoint ?: PointF(0f, 0f)
        val ep = endPoint ?: PointF(0f, 0f)

        val distanceX = abs(ep.x - sp.x)
        val distanceY = abs(ep.y - sp.y)
        // Either axis moving 30 px or more counts as a slide. Example: (100, 500) to (110, 420)
        // gives dx 10 and dy 80, so the event is reported.
        val isSlided = !(distanceX < 30 && distanceY < 30)
        if (!isSlided) {
            return
        }
        KLog.info(TAG, "reportStateSlideLiveEventIfSlideFinished.")

        val dynamicConfigInterface = ServiceCenter2.getService(IDynamicConfigModule::class.java)
        val channelSlideStatus = dynamicConfigInterface.getInt("channel_slide_status", 0)
        // is_slide comes from the channel_slide_status config ("0" when it is 0, else "1"), not
        // from the distance test above.
        val isSlide3 = if (channelSlideStatus == 0) {
            "0"
        } else {
            "1"
        }
        ServiceCenter2.getService(INewReportModule::class.java)
            .eventWithProps(
                "state/slide_live",
                hashMapOf<String, String>(
                    "start_coordinate" to "{${sp.x.toInt()}, ${sp.y.toInt()}}",
                    "end_coordinate" to "{${ep.x.toInt()}, ${ep.y.toInt()}}",
                    "is_slide" to isSlide3
                )
            )
    }

    // 是否向上滑
    fun isSlideUp(): Boolean {
        // Raw screen y grows downward, so a smaller end y means an upward slide. Example: start y
        // 800 and end y 300 give -500, which returns true; with both points missing, 0 < 0 returns
        // false.
        val spY: Float = startPoint?.y ?: 0f
        val epY: Float = endPoint?.y ?: 0f
        val ret = epY - spY < 0f
        KLog.info(TAG, "isSlideUp: $ret.")
        return ret
    }
}
