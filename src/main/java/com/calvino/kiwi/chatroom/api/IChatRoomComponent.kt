/*
 * Declares the chat room entry points: entering and leaving a room by pid within an activity, UI
 * and extender accessors, and sending an invite.
 */
package com.calvino.kiwi.chatroom.api

import androidx.fragment.app.FragmentActivity
import app.core.ChatRoomUi
import app.core.ChatRoomUiExtender

interface IChatRoomComponent {

    fun getUI(): ChatRoomUi

    fun enterChatRoom(activity: FragmentActivity, pid: Long)
    fun leaveChatRoom(activity: FragmentActivity, pid: Long)
    fun getUIExtender(): ChatRoomUiExtender

    fun invite(title: String?, desc: String?, imgUrl: String?, hyAction: String)
}
