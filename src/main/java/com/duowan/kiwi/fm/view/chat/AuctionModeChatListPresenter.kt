/*
 * Handles chat-list clicks in auction-mode FM rooms on top of FMRoomChatListPresenter, and runs a
 * room guide alongside the presenter's lifecycle. The guide implementation is chosen once at
 * construction. register starts the guide after the parent registers, and unregister stops it
 * before the parent unregisters.
 */
package com.duowan.kiwi.fm.view.chat

import androidx.fragment.app.Fragment

import com.duowan.ark.ArkUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.accompany.api.AccompanyEvent
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.fm.module.FMRoomGuideDynamicConfig
import com.duowan.kiwi.fm.module.api.IFMRoomGuide
import com.duowan.kiwi.fm.subtemplate.FMSubTemplateRoom
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.pubscreen.api.view.AbsOnChatItemClickListener
import com.duowan.pubscreen.api.view.OnChatItemClickListener

import app.core.FmRoomOrderGuide
import app.core.ServiceCenter2

class AuctionModeChatListPresenter(fragment: Fragment?, mode: Int, private val room: FMSubTemplateRoom) : FMRoomChatListPresenter(fragment, mode) {
    /**
     * FMRoomGuideDynamicConfig is used when an accompany config exists, otherwise
     * FmRoomOrderGuide; a later config change does not swap the instance.
     */
    private val guideTimer: IFMRoomGuide =
        if (FMRoomGuideDynamicConfig.hasAccompanyConfig()) FMRoomGuideDynamicConfig() else FmRoomOrderGuide()

    override val chatItemClickListener: OnChatItemClickListener = object : AbsOnChatItemClickListener() {
        override fun onClickNickname(senderId: Long, name: CharSequence?, message: CharSequence?, nobleLevel: Int, nobleLevelAttrType: Int, messageType: Int) {
            showUserCard(senderId, name, message, nobleLevel, nobleLevelAttrType)
            // The list is locked after the user card opens.
            mChatList.setListLocked()
        }

        override fun onClickOrder() {
            // When loginAlert returns false the click is dropped and no ComponentAccompanyClicked
            // event is sent.
            if (!ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.must_login_first)) {
                return
            }
            ArkUtils.send(AccompanyEvent.ComponentAccompanyClicked())
        }

        override fun onClickApplyMic() {
            val status = ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule
                    .getLinkMicStatus()
            // The link-mic status decides the action: 0 or 1 calls applySeat(3), exactly 2 runs
            // showMicQueue, whose default is a no-op, and anything above 2 shows a toast saying
            // the user is already on the mic; no login check happens on this path.
            if (status < 2) {
                room.micSeat.applySeat(3)
            } else if (status == 2) {
                showMicQueue()
            } else {
                ToastUtil.showToast("已经在麦上啦~")
            }
        }
    }

    override fun register() {
        super.register()
        guideTimer.register()
    }

    override fun unregister() {
        guideTimer.unRegister()
        super.unregister()
    }
}
