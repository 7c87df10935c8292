/*
 * Handles chat-list clicks in boss-mode FM rooms on top of FMRoomChatListPresenter. It shares the
 * auction presenter's structure, but falls back to FMRoomApplyMicGuide and requires login before
 * applying for the mic. The guide starts after the parent registers and stops before the parent
 * unregisters.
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

import app.core.FMRoomApplyMicGuide
import app.core.ServiceCenter2

class BossModeChatListPresenter(fragment: Fragment?, mode: Int, private val room: FMSubTemplateRoom) : FMRoomChatListPresenter(fragment, mode) {
    /**
     * The choice is made once; without an accompany config the apply-mic guide is used.
     */
    private val guideTimer: IFMRoomGuide =
        if (FMRoomGuideDynamicConfig.hasAccompanyConfig()) FMRoomGuideDynamicConfig() else FMRoomApplyMicGuide()

    override val chatItemClickListener: OnChatItemClickListener = object : AbsOnChatItemClickListener() {
        override fun onClickNickname(senderId: Long, name: CharSequence?, message: CharSequence?, nobleLevel: Int, nobleLevelAttrType: Int, messageType: Int) {
            showUserCard(senderId, name, message, nobleLevel, nobleLevelAttrType)
            mChatList.setListLocked()
        }

        override fun onClickOrder() {
            if (!ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.must_login_first)) {
                return
            }
            ArkUtils.send(AccompanyEvent.ComponentAccompanyClicked())
        }

        override fun onClickApplyMic() {
            // The status is read before the login check, so it is fetched even when login then
            // stops the click.
            val status = ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule
                    .getLinkMicStatus()
            // If loginAlert returns false with the switch_to_voice_guest prompt, no seat request,
            // queue or toast follows.
            if (!ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.switch_to_voice_guest)) {
                return
            }
            // For example, status 1 calls applySeat(15), status 2 opens the mic queue through the
            // showMicQueue callback, and status 3 shows the already-on-mic toast.
            if (status < 2) {
                room.micSeat.applySeat(15)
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
        // The guide is stopped before the parent unregisters, the reverse of the order used in
        // register.
        guideTimer.unRegister()
        super.unregister()
    }
}
