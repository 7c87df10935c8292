/*
 * Makes the same dialog choice for a social sing room, keyed to the Sing privilege and to seat
 * type 1. register binds the listener that updates hasPrivilege, and unregister unbinds it.
 * createDialog shows the two-tab grouped dialog to administrators from the admin entrance, or to
 * privileged users whose own queue entry is not seat type 1. Everyone else gets the personal queue
 * dialog.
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

class SocialSingMicQueuePresenter(fragment: Fragment, room: LifecycleOwner) : MicQueueDialogPresenter(fragment, room),
    IFMRoomPresenter {
    private var hasPrivilege = false

    private fun alreadyInBossMicQueue(): Boolean {
        val loginUid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        return ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.micQueueList?.firstOrNull { it.lUid == loginUid }?.let {
            // The inner return exits alreadyInBossMicQueue directly, and the elvis false covers a
            // null queue or no entry for the logged-in uid.
            return it.iSeatType == 1
        } ?: false
    }

    override fun createDialog(adminEntrance: Boolean, clickMeetingSeat: MeetingSeat?): MicQueueDialog? {
        return if (adminEntrance && isAdministrator() || hasPrivilege && !alreadyInBossMicQueue()) {
            SingerMicQueueDialog().apply {
                clickMeetingSeat?.let {
                    // Seat type V2 1 preselects tab 0, whose group is seat type 1; any other
                    // tapped seat preselects tab 1, whose group is seat type 0.
                    selectedPos = if (it.iSeatTypeV2 == 1) 0 else 1
                }
            }
        } else {
            MyMicQueueDialog()
        }
    }

    override fun register() {
        super.register()
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindHasPrivilege(
            this,
            object : ViewBinder<SocialSingMicQueuePresenter, IFMRoomModule.Privilege>() {
                override fun bindView(view: SocialSingMicQueuePresenter, vo: IFMRoomModule.Privilege): Boolean {
                    // Any privilege other than Sing leaves hasPrivilege false.
                    hasPrivilege = vo == IFMRoomModule.Privilege.Sing
                    return true
                }
            })
    }

    override fun unregister() {
        super.unregister()
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindHasPrivilege(this)
    }

    class SingerMicQueueDialog: GroupMicQueueDialog() {
        /**
         * List order is tab order: selectedPos indexes this list, and each seatType is matched
         * against ApplyUser.iSeatType.
         */
        override val groups: List<Group> = listOf(
            Group("老板", 1),
            Group("歌手", 0)
        )
    }
}
