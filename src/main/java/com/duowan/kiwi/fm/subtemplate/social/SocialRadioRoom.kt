/*
 * Supplies the social radio room's layout and the set of presenters the base room works with. Each
 * presenter is built only on its first access, and most of them receive both the fragment and this
 * room.
 */
package com.duowan.kiwi.fm.subtemplate.social

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.duowan.kiwi.fm.R
import com.duowan.kiwi.fm.presenter.IFMRoomBottomBarPresenter
import com.duowan.kiwi.fm.presenter.SocialRadioBottomBarPresenter
import com.duowan.kiwi.fm.view.chat.FMRoomChatListPresenter
import com.duowan.kiwi.fm.view.chat.RegularChatListPresenter
import com.duowan.kiwi.fm.view.mic.presenter.FMRoomMicPresenter
import com.duowan.kiwi.fm.view.mic.presenter.FmRoomMicSeatInvitePresenter
import com.duowan.kiwi.fm.view.mic.presenter.PKMicSeatPresenter
import com.duowan.kiwi.fm.view.mic.presenter.SocialRadioMicSeatPresenter
import com.duowan.kiwi.fm.view.micque.presenter.FMRoomMicQueuePresenter
import com.duowan.kiwi.fm.view.micque.presenter.SocialRadioMicQueuePresenter
import com.duowan.kiwi.fm.view.roominfo.presenter.FMRoomInfoPresenter
import com.duowan.kiwi.fm.view.roominfo.presenter.IFMRoomInfoPresenter

import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class SocialRadioRoom(fragment: Fragment) : SocialSubTemplateRoom() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // Passing false leaves the inflated view detached, so the caller attaches the returned
        // view to the container itself.
        return inflater.inflate(R.layout.social_radio_room, container, false)
    }

    /**
     * LazyThreadSafetyMode.NONE does no locking, so these properties must be read from one thread,
     * or two first reads could build two instances.
     */
    override val chat: FMRoomChatListPresenter by lazy(LazyThreadSafetyMode.NONE) { RegularChatListPresenter(fragment, 4) }
    /**
     * Inside the lazy lambda, this is the SocialRadioRoom, so the presenter gets the room itself
     * and not the delegate.
     */
    override val bottom: IFMRoomBottomBarPresenter by lazy(LazyThreadSafetyMode.NONE) { SocialRadioBottomBarPresenter(fragment, this) }
    override val micQueue: FMRoomMicQueuePresenter by lazy(LazyThreadSafetyMode.NONE) { SocialRadioMicQueuePresenter(fragment, this) }
    override val micSeat: FMRoomMicPresenter by lazy(LazyThreadSafetyMode.NONE) { SocialRadioMicSeatPresenter(fragment, this) }
    override val roomInfo: IFMRoomInfoPresenter by lazy(LazyThreadSafetyMode.NONE) { FMRoomInfoPresenter(fragment, this) }
    /**
     * Unlike the other presenters built with the fragment, this one receives only the fragment and
     * no reference to the room.
     */
    override val pkMicSeat: PKMicSeatPresenter by lazy(LazyThreadSafetyMode.NONE) {
        PKMicSeatPresenter(
            fragment
        )
    }
    override val micSeatInvite: FmRoomMicSeatInvitePresenter by lazy(LazyThreadSafetyMode.NONE) { FmRoomMicSeatInvitePresenter(fragment, this) }
}
