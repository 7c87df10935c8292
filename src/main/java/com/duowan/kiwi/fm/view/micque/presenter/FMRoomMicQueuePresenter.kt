package com.duowan.kiwi.fm.view.micque.presenter

import com.duowan.HUYA.MeetingSeat
import com.duowan.kiwi.fm.presenter.IFMRoomPresenter

/**
 * The room's mic queue (排麦列表) slot: opens and closes the queue dialog.
 */
interface FMRoomMicQueuePresenter : IFMRoomPresenter {

    fun prepare()

    /**
     * @param adminEntrance opened from the queue count (admin entrance) rather than from a seat
     * @param clickMeetingSeat the seat whose menu opened the queue, if any
     */
    fun showMicQueueDialog(
        openUserInfoCard: (Long) -> Unit,
        onVisibleChanged: ((Boolean) -> Unit)?,
        adminEntrance: Boolean,
        clickMeetingSeat: MeetingSeat?
    )

    fun dismissMicQueueDialog()

    fun isShowing(): Boolean
}
