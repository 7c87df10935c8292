/*
 * Builds the social-sing room variant by giving the SocialSubTemplateRoom base its set of
 * presenters and its root view. Each presenter is created lazily from the hosting fragment on
 * first access, and most of them also receive this room. The layout is inflated in onCreateView
 * without being attached, so the caller attaches it.
 */
package com.duowan.kiwi.fm.subtemplate.social

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.duowan.kiwi.fm.presenter.IFMRoomBottomBarPresenter
import com.duowan.kiwi.fm.presenter.SocialSingBottomBarPresenter
import com.duowan.kiwi.fm.view.chat.FMRoomChatListPresenter
import com.duowan.kiwi.fm.view.chat.RegularChatListPresenter
import com.duowan.kiwi.fm.view.mic.presenter.FMRoomMicPresenter
import com.duowan.kiwi.fm.view.mic.presenter.FmRoomMicSeatInvitePresenter
import com.duowan.kiwi.fm.view.mic.presenter.PKMicSeatPresenter
import com.duowan.kiwi.fm.view.mic.presenter.SocialSingMicSeatPresenter
import com.duowan.kiwi.fm.view.micque.presenter.FMRoomMicQueuePresenter
import com.duowan.kiwi.fm.view.micque.presenter.SocialSingMicQueuePresenter
import com.duowan.kiwi.fm.view.roominfo.presenter.FMRoomInfoPresenter
import com.duowan.kiwi.fm.view.roominfo.presenter.IFMRoomInfoPresenter
import kotlin.LazyThreadSafetyMode

class SocialSingRoom(val fragment: Fragment) : SocialSubTemplateRoom() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so each presenter must first be read on a single
     * thread, or two instances could be built.
     */
    override val chat: FMRoomChatListPresenter by lazy(LazyThreadSafetyMode.NONE) {
        RegularChatListPresenter(fragment, 3)
    }

    override val bottom: IFMRoomBottomBarPresenter by lazy(LazyThreadSafetyMode.NONE) {
        // This presenter receives this room as well as the fragment. Only the chat and PK seat
        // presenters are built from the fragment without the room.
        SocialSingBottomBarPresenter(fragment, this)
    }

    override val micQueue: FMRoomMicQueuePresenter by lazy(LazyThreadSafetyMode.NONE) {
        SocialSingMicQueuePresenter(fragment, this)
    }

    override val micSeat: FMRoomMicPresenter by lazy(LazyThreadSafetyMode.NONE) {
        SocialSingMicSeatPresenter(fragment, this)
    }

    override val roomInfo: IFMRoomInfoPresenter by lazy(LazyThreadSafetyMode.NONE) {
        FMRoomInfoPresenter(fragment, this)
    }

    override val pkMicSeat: PKMicSeatPresenter by lazy(LazyThreadSafetyMode.NONE) {
        PKMicSeatPresenter(fragment)
    }

    override val micSeatInvite: FmRoomMicSeatInvitePresenter by lazy(LazyThreadSafetyMode.NONE) {
        FmRoomMicSeatInvitePresenter(fragment, this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(2131493622, container, false)
    }
}
