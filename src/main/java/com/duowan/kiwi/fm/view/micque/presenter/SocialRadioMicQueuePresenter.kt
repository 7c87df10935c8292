/*
 * Chooses which mic queue dialog a social radio room opens, and tracks whether the current user
 * holds the Radio privilege. register binds a privilege listener that sets hasPrivilege, and
 * unregister removes it, so createDialog sees live values only between those two calls. Privileged
 * users whose own queue entry is not seat type 2 or 3, and administrators using the admin
 * entrance, get the three-tab grouped dialog; everyone else gets the personal queue dialog.
 */
package com.duowan.kiwi.fm.view.micque.presenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.duowan.HUYA.MeetingSeat
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.fm.presenter.IFMRoomPresenter
import com.duowan.kiwi.fm.view.micque.ui.GroupMicQueueDialog
import com.duowan.kiwi.fm.view.micque.ui.MicQueueDialog
import com.duowan.kiwi.fm.view.micque.ui.MyMicQueueDialog
import com.duowan.kiwi.meeting.api.IFMRoomModule
import com.duowan.kiwi.meeting.api.IMeetingComponent
import app.core.ServiceCenter2

class SocialRadioMicQueuePresenter(fragment: Fragment, room: LifecycleOwner) : MicQueueDialogPresenter(fragment, room),
    IFMRoomPresenter {
    private var hasPrivilege = false

    override fun createDialog(adminEntrance: Boolean, clickMeetingSeat: MeetingSeat?): MicQueueDialog? {
        // && binds tighter than ||, so either (privilege and not already queued) or (administrator
        // and admin entrance) is enough.
        return if (hasPrivilege && !alreadyInGuardMicQueue() || isAdministrator() && adminEntrance) {
            MasterGuardMicQueueDialog().apply {
                clickMeetingSeat?.let {
                    // Preselects a tab from the tapped seat: iSeatTypeV2 3 opens tab 1, 4 opens
                    // tab 2, and anything else opens tab 0. With no tapped seat, selectedPos stays
                    // -1 and the dialog picks its own default.
                    selectedPos = when(it.iSeatTypeV2) {
                        3 -> 1
                        4 -> 2
                        else -> 0
                    }
                }
            }
        } else {
            MyMicQueueDialog()
        }
    }

    override fun register() {
        super.register()
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindHasPrivilege(this, object : ViewBinder<SocialRadioMicQueuePresenter, IFMRoomModule.Privilege>() {
            override fun bindView(view: SocialRadioMicQueuePresenter, vo: IFMRoomModule.Privilege): Boolean {
                // Any privilege other than Radio clears the flag.
                hasPrivilege = vo == IFMRoomModule.Privilege.Radio
                return true
            }
        })
    }

    override fun unregister() {
        super.unregister()
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindHasPrivilege(this)
    }

    private fun alreadyInGuardMicQueue(): Boolean {
        val loginUid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        // A null queue or no entry for the logged-in uid gives a null seat type, which counts as
        // not queued.
        val seatType = ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.micQueueList?.firstOrNull { it.lUid == loginUid }?.iSeatType
        return seatType == 3 || seatType == 2 // 已经在高级麦或者守护麦中
    }

    class MasterGuardMicQueueDialog : GroupMicQueueDialog() {
        override val groups: List<Group> = listOf(
            Group("高级守护", 3),
            Group("守护", 2),
            Group("主持", 0),
        )
    }
}
