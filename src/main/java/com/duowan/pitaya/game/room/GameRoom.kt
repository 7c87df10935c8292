/*
 * Holds one instance of each game-room model inside an Android ViewModel, so the models last as
 * long as that ViewModel and screens reach them all through one object.
 */
package com.duowan.pitaya.game.room

import androidx.lifecycle.ViewModel

import com.duowan.pitaya.game.accompany.DefaultGameAccompanyModel
import com.duowan.pitaya.game.accompany.GameAccompanyModel
import com.duowan.pitaya.game.chat.display.viewmodel.DefaultGameChatListModel
import com.duowan.pitaya.game.chat.display.viewmodel.GameChatListModel
import com.duowan.pitaya.game.chat.input.DefaultGameChatInputModel
import com.duowan.pitaya.game.chat.input.GameChatInputModel
import com.duowan.pitaya.game.media.DefaultGameMediaModel
import com.duowan.pitaya.game.media.GameMediaModel
import com.duowan.pitaya.game.tasks.TaskManager
import com.duowan.pitaya.game.vip.DefaultGameVipModel
import com.duowan.pitaya.game.vip.GameVipModel

class GameRoom : ViewModel() {
    /**
     * lateinit: it must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var taskManager:TaskManager
    val base:GameBaseModel = DefaultGameBaseModel()
    val media:GameMediaModel = DefaultGameMediaModel()
    val vip:GameVipModel = DefaultGameVipModel()
    val chatList:GameChatListModel = DefaultGameChatListModel()
    val chatInput:GameChatInputModel = DefaultGameChatInputModel()
    /**
     * internal, so only code in this module can reach the accompany model.
     */
    internal val accompany:GameAccompanyModel = DefaultGameAccompanyModel()
}
