/*
 * Defines what an FM room mic-seat presenter provides and maps a seat's type to the command used
 * to apply for it.
 */
package com.duowan.kiwi.fm.view.mic.presenter

import android.view.View
import app.core.LiveMeetingCommand
import com.duowan.HUYA.MeetingSeat
import com.duowan.kiwi.fm.presenter.IFMRoomPresenter
import com.duowan.kiwi.fm.view.chat.interceptor.MicSeatInterceptor

interface FMRoomMicPresenter : IFMRoomPresenter {
    fun getView(): View

    fun applySeat(action: Int)

    fun prepare(openActionView: (MeetingSeat) -> Unit, showGiftPanel: (Long) -> Unit, openMicQueueDialog: (MeetingSeat) -> Unit, closeBottomBarView: () -> Unit)

    fun updateMicViewTop(hasVideo: Boolean)

    fun addIntercepter(newInterceptor: MicSeatInterceptor)

    fun removeIntercepter()
}

/**
 * Seat types 1, 3 and 4 have their own apply commands. Any other type, including 0 or an unknown
 * value, falls back to LIVEMEETING_APPLY_SEAT.
 */
internal fun MeetingSeat.getApplySeatAction() = when (iSeatTypeV2) {
    1 ->LiveMeetingCommand.LIVEMEETING_APPLY_CUSTOMER_SEAT
    3 -> LiveMeetingCommand.LIVEMEETING_APPLY_GUARD_SEAT
    4 -> LiveMeetingCommand.LIVEMEETING_APPLY_HIGHGUARD_SEAT
    else -> LiveMeetingCommand.LIVEMEETING_APPLY_SEAT
}
