/*
 * Auction-mode accompany room: it builds auction-specific chat, bottom bar and room-info
 * presenters alongside regular mic queue, mic seat, PK seat and invite presenters, all bound to
 * the hosting fragment. Each presenter is created on first read and then reused. Its lifecycle
 * comes from AccompanySubTemplateRoom, and onCreateView inflates the auction-mode content layout.
 */
package com.duowan.kiwi.fm.subtemplate.accompany

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.duowan.kiwi.fm.presenter.IFMRoomBottomBarPresenter
import com.duowan.kiwi.fm.view.accompany.bossmode.AuctionModeBottomBarPresenter
import com.duowan.kiwi.fm.view.chat.AuctionModeChatListPresenter
import com.duowan.kiwi.fm.view.chat.FMRoomChatListPresenter
import com.duowan.kiwi.fm.view.mic.presenter.FMRoomMicPresenter
import com.duowan.kiwi.fm.view.mic.presenter.FMRoomMicSeatPresenter
import com.duowan.kiwi.fm.view.mic.presenter.FmRoomMicSeatInvitePresenter
import com.duowan.kiwi.fm.view.mic.presenter.PKMicSeatPresenter
import com.duowan.kiwi.fm.view.micque.presenter.FMRoomMicQueuePresenter
import com.duowan.kiwi.fm.view.micque.presenter.RegularMicQueuePresenter
import com.duowan.kiwi.fm.view.roominfo.presenter.AuctionRoomInfoPresenter
import com.duowan.kiwi.fm.view.roominfo.presenter.IFMRoomInfoPresenter
import kotlin.LazyThreadSafetyMode

class AccompanyAuctionRoom(val fragment: Fragment) : AccompanySubTemplateRoom() {
    /**
     * NONE skips locking, so a single instance per presenter holds only when first reads come from
     * one thread. Inside each lazy block `this` is the room, so presenters receive the object
     * carrying both lifecycles.
     */
    override val chat: FMRoomChatListPresenter by lazy(LazyThreadSafetyMode.NONE) {
        AuctionModeChatListPresenter(fragment, 2, this)
    }
    override val micQueue: FMRoomMicQueuePresenter by lazy(LazyThreadSafetyMode.NONE) {
        RegularMicQueuePresenter(fragment, this)
    }
    override val micSeat: FMRoomMicPresenter by lazy(LazyThreadSafetyMode.NONE) {
        FMRoomMicSeatPresenter(fragment, this)
    }
    override val bottom: IFMRoomBottomBarPresenter by lazy(LazyThreadSafetyMode.NONE) {
        AuctionModeBottomBarPresenter(fragment, this)
    }
    override val roomInfo: IFMRoomInfoPresenter by lazy(LazyThreadSafetyMode.NONE) {
        AuctionRoomInfoPresenter(fragment, this)
    }
    override val pkMicSeat: PKMicSeatPresenter by lazy(LazyThreadSafetyMode.NONE) {
        // Unlike the other presenters, this one gets only the fragment, not the room.
        PKMicSeatPresenter(fragment)
    }
    override val micSeatInvite: FmRoomMicSeatInvitePresenter by lazy(LazyThreadSafetyMode.NONE) {
        FmRoomMicSeatInvitePresenter(fragment, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // With attachToRoot false, container only supplies layout params and the returned view is
        // not yet attached.
        val view =
            inflater.inflate(
                R.layout.s_fragment_accompany_room_content_auction_mode,
                container,
                false
            )
        return view
    }
}
