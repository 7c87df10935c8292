/*
 * Presenter contract for the room chat list, exposing a replaceable callback that opens the mic
 * queue and the listener for chat item clicks.
 */
package com.duowan.kiwi.fm.view

import com.duowan.kiwi.fm.presenter.IFMRoomPresenter
import com.duowan.pubscreen.api.view.OnChatItemClickListener

interface IFMRoomChatListPresenter : IFMRoomPresenter {

    var showMicQueue: () -> Unit

    val chatItemClickListener: OnChatItemClickListener
}
