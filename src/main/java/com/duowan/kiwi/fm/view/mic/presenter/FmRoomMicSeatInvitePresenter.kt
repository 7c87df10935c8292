/*
 * Watches for two push messages about seat invitations and acts only on the ones meant for the
 * logged-in user in the current live room. An offer notice opens a dialog whose accept action
 * applies for a mic seat, and a reject notice is shown as a toast. register() subscribes both
 * message types with the transmit push service from onCreate, and unregister() undoes this in
 * onDestroy. A notice with null or blank text is ignored.
 */
package com.duowan.kiwi.fm.view.mic.presenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.duowan.HUYA.OfferSeatInvitationNotice
import com.duowan.HUYA.RejectSeatInvitationNotice
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.fm.presenter.FMRoomPresenterRegister
import com.duowan.kiwi.fm.presenter.IFMRoomPresenter
import com.duowan.kiwi.fm.subtemplate.FMSubTemplateRoom
import com.duowan.kiwi.fm.view.mic.ui.OfferSeatInvitationNoticeDialogFragment
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import app.core.ServiceCenter2
import kotlinx.coroutines.launch

class FmRoomMicSeatInvitePresenter(
    private val fragment: Fragment,
    private val room: FMSubTemplateRoom,
) : IFMRoomPresenter, IPushWatcher {

    init {
        // Hooks this presenter into the room lifecycle through an observer wrapper.
        room.lifecycle.addObserver(FMRoomPresenterRegister(this))
    }

    override fun onCreate() {
        register()
    }

    override fun onDestroy() {
        unregister()
    }

    override fun register() {
        ServiceCenter2.getService(ITransmitService::class.java).pushService()
            .regCastProto(this, 1025610, OfferSeatInvitationNotice::class.java)
        ServiceCenter2.getService(ITransmitService::class.java).pushService()
            .regCastProto(this, 1025611, RejectSeatInvitationNotice::class.java)
    }

    override fun unregister() {
        // The call takes only the watcher, not a message type, so this one call is the counterpart
        // to both registrations.
        ServiceCenter2.getService(ITransmitService::class.java).pushService().unRegCastProto(this)
    }

    override fun onCastPush(msgType: Int, protocol: Any?) {
        when (msgType) {
            1025610 -> {
                val notice = protocol as OfferSeatInvitationNotice
                // Both conditions must hold: the notice names this room's presenter and invites
                // the current uid. For example, an invitation for a different uid is dropped
                // silently.
                if (notice.lPid == ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getPresenterUid() && notice.lInvitationUid == WupHelper.getUid()) {
                    if (!notice.sNotice.isNullOrBlank()) {
                        // launchWhenCreated waits until the fragment is at least CREATED before
                        // running, so childFragmentManager can be used to show the dialog.
                        fragment.lifecycleScope.launchWhenCreated {
                            OfferSeatInvitationNoticeDialogFragment.show(
                                fragment.childFragmentManager,
                                notice,
                            ) {
                                // accepting the invitation applies for the offered seat
                                room.micSeat.applySeat(18)
                            }
                        }
                    }
                }
            }

            1025611 -> {
                val notice = protocol as RejectSeatInvitationNotice
                // Unlike the offer check, this compares the sender, so the toast goes to the user
                // whose own invitation was rejected in this room.
                if (notice.lSenderUid == WupHelper.getUid() && notice.lPid == ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getPresenterUid()) {
                    if (!notice.sNotice.isNullOrBlank()) {
                        fragment.lifecycleScope.launch {
                            ToastUtil.showToast(notice.sNotice)
                        }
                    }
                }
            }
        }
    }
}
