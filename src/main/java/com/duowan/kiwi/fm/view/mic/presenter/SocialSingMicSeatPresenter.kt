package com.duowan.kiwi.fm.view.mic.presenter

import androidx.fragment.app.Fragment
import app.core.ServiceCenter2
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.fm.subtemplate.FMSubTemplateRoom
import com.duowan.kiwi.meeting.api.IFMRoomModule
import com.duowan.kiwi.meeting.api.IMeetingComponent

/**
 * 唱歌: only singers (Sing privilege) apply for the plain seat (3); anyone else's plain apply goes
 * to the boss queue (15).
 */
class SocialSingMicSeatPresenter(
    fragment: Fragment,
    room: FMSubTemplateRoom
) : FMRoomMicSeatPresenter(fragment, room) {
    private var hasPrivilege: Boolean = false

    override fun applySeat(action: Int) {
        if (action == 3 && !hasPrivilege) {
            super.applySeat(15)
        } else {
            super.applySeat(action)
        }
    }

    override fun register() {
        super.register()
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindHasPrivilege(this, object : ViewBinder<SocialSingMicSeatPresenter, IFMRoomModule.Privilege>() {
            override fun bindView(view: SocialSingMicSeatPresenter, vo: IFMRoomModule.Privilege): Boolean {
                hasPrivilege = vo == IFMRoomModule.Privilege.Sing
                return true
            }
        })
    }

    override fun unregister() {
        super.unregister()
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindHasPrivilege(this)
    }
}
