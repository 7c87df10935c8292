/*
 * Entry point for adding chat messages, one at a time or in batches, callable from any thread.
 */
package com.duowan.pitaya.game.chat.display.viewmodel

import androidx.annotation.AnyThread

import com.duowan.pubscreen.api.output.IChatMessage

interface GameChatListModel {

    @AnyThread
    fun insertMessage(message: IChatMessage<*>)

    @AnyThread
    fun insertMessage(message: List<IChatMessage<*>>)
}
