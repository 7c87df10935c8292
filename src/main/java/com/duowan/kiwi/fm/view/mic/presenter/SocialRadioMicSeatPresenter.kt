package com.duowan.kiwi.fm.view.mic.presenter

import androidx.fragment.app.Fragment
import app.core.ServiceCenter2
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.fm.subtemplate.FMSubTemplateRoom
import com.duowan.kiwi.meeting.api.IFMRoomModule
import com.duowan.kiwi.meeting.api.IMeetingComponent

/**
 * 电台: only hosts (Radio privilege) apply for the plain seat (3); anyone else's plain apply goes
 * to the guard queue (16).
 */
class SocialRadioMicSeatPresenter(
    fragment: Fragment,
    room: FMSubTemplateRoom
) : FMRoomMicSeatPresenter(fragment, room) {
    private var hasPrivilege: Boolean = false

    override fun applySeat(action: Int) {
        if (action == 3 && !hasPrivilege) {
            super.applySeat(16)
        } else {
            super.applySeat(action)
        }
    }

    override fun register() {
        super.register()
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindHasPrivilege(this, object : ViewBinder<SocialRadioMicSeatPresenter, IFMRoomModule.Privilege>() {
            override fun bindView(view: SocialRadioMicSeatPresenter, vo: IFMRoomModule.Privilege): Boolean {
                hasPrivilege = vo == IFMRoomModule.Privilege.Radio
                return true
            }
        })
    }

    override fun unregister() {
        super.unregister()
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindHasPrivilege(this)
    }
}
