package com.duowan.kiwi.fm.view.micque.presenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.duowan.HUYA.MeetingSeat
import com.duowan.kiwi.fm.view.micque.ui.MicQueueDialog
import com.duowan.kiwi.fm.view.micque.ui.MyMicQueueDialog

/**
 * One queue for every seat: managers from the admin entrance get the whole list with actions,
 * everyone else their own place in it.
 */
class RegularMicQueuePresenter(fragment: Fragment, room: LifecycleOwner) : MicQueueDialogPresenter(fragment, room) {

    override fun createDialog(adminEntrance: Boolean, clickMeetingSeat: MeetingSeat?): MicQueueDialog? {
        return if (adminEntrance && isAdministrator()) MicQueueDialog() else MyMicQueueDialog()
    }
}
