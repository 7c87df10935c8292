/*
 * A startup task that inflates the chat list stub in the game fragment layout, binds the inflated
 * view, passes the binding to the supplied callback and then reports completion.
 */
package com.duowan.pitaya.game.chat.display.task

import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameBinding
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameChatListBinding
import com.dallevex.liteinitial.core.Task

class InflateChatViewTask(
        private val binding: PitayaFragmentGameBinding,
        private val afterChatListInflated: (PitayaFragmentGameChatListBinding) -> Unit
): Task(Name) {

    override fun run(name: String, callback: Task.Callback) {
        val chatView = binding.stub.inflate()
        val chatViewBinding = PitayaFragmentGameChatListBinding.bind(chatView)
        // The callback runs before onTaskFinish, so completion is signalled only after the chat
        // list binding has been handed over.
        afterChatListInflated(chatViewBinding)
        callback.onTaskFinish()
    }

    companion object {
        const val Name = "InflateChatView"
    }
}
