/*
 * Declares what a room sub-template must supply: presenters for room info, mic seats, the PK seat,
 * seat invites, the mic queue, chat and the bottom bar, plus the fragment-style lifecycle
 * inherited from FragmentLifecycleProvider and a way to build its root view.
 */
package com.duowan.kiwi.fm.subtemplate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.duowan.kiwi.fm.presenter.IFMRoomBottomBarPresenter
import com.duowan.kiwi.fm.view.chat.FMRoomChatListPresenter
import com.duowan.kiwi.fm.view.mic.presenter.FMRoomMicPresenter
import com.duowan.kiwi.fm.view.mic.presenter.FmRoomMicSeatInvitePresenter
import com.duowan.kiwi.fm.view.mic.presenter.PKMicSeatPresenter
import com.duowan.kiwi.fm.view.micque.presenter.FMRoomMicQueuePresenter
import com.duowan.kiwi.fm.view.roominfo.presenter.IFMRoomInfoPresenter

interface FMSubTemplateRoom : FragmentLifecycleProvider {
    val roomInfo: IFMRoomInfoPresenter

    val micSeat: FMRoomMicPresenter

    val pkMicSeat: PKMicSeatPresenter

    val micSeatInvite: FmRoomMicSeatInvitePresenter

    val micQueue: FMRoomMicQueuePresenter

    val chat: FMRoomChatListPresenter

    val bottom: IFMRoomBottomBarPresenter

    /**
     * The shown implementation inflates without attaching, so the caller adds the returned view to
     * container.
     */
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View
}
