/*
 * Concrete chat list presenter that adds a guide timer to the base presenter's lifecycle. The
 * guide implementation is chosen once at construction. It is FMRoomGuideDynamicConfig when a
 * social config exists, and FmRoomSubscribeGuide otherwise. The guide starts after the base
 * registration and stops before the base teardown.
 */
package com.duowan.kiwi.fm.view.chat

import androidx.fragment.app.Fragment
import app.core.FmRoomSubscribeGuide
import app.core.ServiceCenter2
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent
import com.duowan.kiwi.fm.module.FMRoomGuideDynamicConfig
import com.duowan.kiwi.fm.module.api.IFMRoomGuide
import com.duowan.pubscreen.api.view.AbsOnChatItemClickListener
import com.duowan.pubscreen.api.view.OnChatItemClickListener

class RegularChatListPresenter(fragment: Fragment?, mode: Int) :
    FMRoomChatListPresenter(fragment, mode) {
    private val guideTimer: IFMRoomGuide =
        if (FMRoomGuideDynamicConfig.hasSocialConfig()) FMRoomGuideDynamicConfig() else FmRoomSubscribeGuide()

    /**
     * Nickname taps open the user card and lock the list; subscribe taps subscribe to the uid.
     */
    override val chatItemClickListener: OnChatItemClickListener =
        object : AbsOnChatItemClickListener() {
            override fun onClickNickname(
                senderId: Long,
                name: CharSequence?,
                message: CharSequence?,
                nobleLevel: Int,
                nobleLevelAttrType: Int,
                messageType: Int
            ) {
                showUserCard(senderId, name, message, nobleLevel, nobleLevelAttrType)
                mChatList.setListLocked()
            }

            override fun onClickSubscribe(uid: Long) {
                ServiceCenter2.getService(ISubscribeComponent::class.java).subscribeActionModule
                    .subscribeUser(activity, uid, true, false, null)
            }
        }

    /**
     * The base registration runs first, so events and the transmitter are active before the guide
     * starts.
     */
    override fun register() {
        super.register()
        guideTimer.register()
    }

    /**
     * The guide is stopped before the base tears down its bindings.
     */
    override fun unregister() {
        guideTimer.unRegister()
        super.unregister()
    }
}
