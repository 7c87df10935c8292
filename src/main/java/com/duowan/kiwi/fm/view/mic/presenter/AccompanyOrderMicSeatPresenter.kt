/*
 * Changes the seat-apply action before passing it to the parent presenter, depending on a
 * master-seat flag that the meeting module pushes in while this presenter is registered.
 */
package com.duowan.kiwi.fm.view.mic.presenter

import androidx.fragment.app.Fragment
import app.core.ServiceCenter2
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.fm.subtemplate.FMSubTemplateRoom
import com.duowan.kiwi.meeting.api.IMeetingComponent

class AccompanyOrderMicSeatPresenter(
    fragment: Fragment,
    room: FMSubTemplateRoom
) : FMRoomMicSeatPresenter(fragment, room) {
    private var hasMasterSeat: Boolean = false

    /**
     * Action 18 passes through unchanged, and action 3 passes only while hasMasterSeat is true.
     * Every other action, including 3 without a master seat, is sent as 15.
     */
    override fun applySeat(action: Int) {
        if (action == 18) {
            super.applySeat(action)
        } else if (hasMasterSeat && action == 3) {
            super.applySeat(action)
        } else {
            super.applySeat(15)
        }
    }

    override fun register() {
        super.register()
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindHasMasterSeat(this, object : ViewBinder<AccompanyOrderMicSeatPresenter, Boolean>() {
            override fun bindView(view: AccompanyOrderMicSeatPresenter, vo: Boolean): Boolean {
                // The flag is false until the first bound value arrives and is not cleared on
                // unregister.
                hasMasterSeat = vo
                return true
            }

        })
    }

    override fun unregister() {
        super.unregister()
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindHasMasterSeat(this)
    }
}
