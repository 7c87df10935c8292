/*
 * Contract for a mic seat view: the seat list, a click listener, binding and speaking-state
 * methods, and the mode switch. Its default methods work only through seats: they search items by
 * uid and start or stop a looping vertical shake whose duration and distance come from dynamic
 * config.
 */
package com.duowan.kiwi.fm.view.mic.ui

import android.content.res.Resources
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import app.core.ServiceCenter2
import com.duowan.HUYA.MeetingSeat
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule

interface IFMRoomMicView {

    val seats: MutableList<FMRoomMicItemView>

    var listener: OnMicItemClickListener?

    fun asView(): ViewGroup

    /**
     * Linear scan that logs each item's uid and returns the first exact match; items with no bound
     * seat never match, and null means no match.
     */
    fun findMicItemViewByUid(micUid: Long): FMRoomMicItemView? {
        seats.forEach {
            val itemSeat = it.meetingSeat
            val uid = itemSeat?.lUid
            KLog.info("IFMRoomMicView", "findMicItemViewByUid child uid:${uid}")

            if (it.meetingSeat?.lUid == micUid) {
                return it
            }

        }
        return null
    }

    fun setMicData(defaultSeatName: String, meetingSeats: ArrayList<MeetingSeat>?)

    fun setSpeakingMic(meetingSeat: MeetingSeat?)

    @Deprecated("remove soon")
    fun setVideoMode(visible: Boolean)

    fun switchMicMode(openDoubleMic: Boolean)

    /**
     * Duration is read once per seat with a 400 ms default; even positions move one way and odd
     * positions the other.
     */
    fun startShake() {
        seats.forEachIndexed { index, layout ->
            val dur = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("disco_mic_seat_shake_duration", 400)
            // odd seats shake in the opposite direction
            val delay = index % 2 == 1
            layout.startAnimation(shakeAnimation(dur, delay))
        }
    }

    /**
     * Clearing each item's animation ends the infinite repeat set in shakeAnimation.
     */
    fun stopShake() {
        seats.forEach {
            it.clearAnimation()
        }
    }

    /**
     * 抖动动画
     */
    private fun shakeAnimation(dur: Int, reverse: Boolean = false): Animation {
        val direction = if(reverse) -1 else 1
        val distance = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("disco_mic_seat_shake_distance", 5)
        val translateAnimation = TranslateAnimation(
           0f, 0f,
           ((0 * Resources.getSystem().displayMetrics.density).toInt() * direction).toFloat(),
           ((distance * Resources.getSystem().displayMetrics.density).toInt() * direction).toFloat()
        )
        translateAnimation.apply {
            interpolator=CycleInterpolator(1f)//动画在所给的一定时间循环的次数
            duration= dur.toLong()//动画的时间
            repeatCount = -1//一直循环
        }
        return translateAnimation
    }

}
