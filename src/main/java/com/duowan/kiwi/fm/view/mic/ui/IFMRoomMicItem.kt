/*
 * Contract for one mic seat item: binding a seat with its first-empty flag, speaking animation,
 * and intimacy animation and unbinding.
 */
package com.duowan.kiwi.fm.view.mic.ui

import android.view.View
import com.duowan.HUYA.MeetingSeat

interface IFMRoomMicItem {

    val layoutId: Int

    val meetingSeat: MeetingSeat?

    fun bindData(emptySeatName: String?, meetingSeat: MeetingSeat, firstEmptyMic: Boolean)

    fun startAnimation()

    fun stopAnimation()

    fun startIntimacyMicAnim(root: View)

    fun stopIntimacyMicAnim(root: View)

    fun unbindIntimacy()

}
