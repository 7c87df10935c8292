package com.duowan.kiwi.fm.view.micque.presenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.duowan.HUYA.MeetingSeat
import com.duowan.kiwi.fm.view.micque.ui.GroupMicQueueDialog
import com.duowan.kiwi.fm.view.micque.ui.MicQueueDialog
import com.duowan.kiwi.fm.view.micque.ui.MyMicQueueDialog

/**
 * 陪玩派单(老板模式): managers from the admin entrance see the boss and god queues in two tabs.
 */
class BossMicQueuePresenter(fragment: Fragment, room: LifecycleOwner) : MicQueueDialogPresenter(fragment, room) {

    override fun createDialog(adminEntrance: Boolean, clickMeetingSeat: MeetingSeat?): MicQueueDialog? {
        return if (adminEntrance && isAdministrator()) {
            BossGodMicQueueDialog().apply {
                clickMeetingSeat?.let {
                    // The boss seat (type 1) opens the boss tab, any other seat the god tab.
                    selectedPos = if (it.iSeatTypeV2 == 1) 0 else 1
                }
            }
        } else {
            MyMicQueueDialog()
        }
    }

    class BossGodMicQueueDialog : GroupMicQueueDialog() {
        override val groups: List<Group> = listOf(
            Group("老板", 1),
            Group("上帝", 0)
        )
    }
}
