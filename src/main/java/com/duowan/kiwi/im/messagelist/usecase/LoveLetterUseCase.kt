/*
 * Tracks love-letter items in one IM session. It marks them read or replied through
 * IIMLoveLetterModule and reports the same events to the love-letter module. It also remembers the
 * latest received letter and the latest message sent by the current uid. New batches and
 * first-page loads check for an unread letter and then refresh those two items from the list. A
 * local send checks for a reply and then records itself, so no reply is reported until a list call
 * has found a received letter.
 */
package com.duowan.kiwi.im.messagelist.usecase

import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.common.base.presenter.BaseUseCase
import com.duowan.kiwi.im.api.IImModel
import com.dallevex.kiwi.loveletter.api.IIMLoveLetterModule
import com.dallevex.kiwi.loveletter.api.ILoveLetterComponent

internal class LoveLetterUseCase(useCaseHub: IMessageListUseCaseHub, val msgSession: IImModel.MsgSession) : BaseUseCase<IMessageListUseCaseHub>(useCaseHub) {

    /**
     * Last msgType 13 item addressed to the current uid that a list scan found. It is only ever
     * replaced, never cleared.
     */
    private var mLastReceiveLoveLetterMsgItem: IImModel.MsgItem? = null
    /**
     * Last msgType 0 item sent by the current uid, taken from a list scan or a local send.
     */
    private var mLastSendMsgItem: IImModel.MsgItem? = null

    fun tryMarkNewLoveLetterReadAndReport(msgItems: List<IImModel.MsgItem>) {
        var loveLetter: IImModel.MsgItem? = null
        // 顺序找第一封给我的未读告白
        for (it in msgItems) {
            if (it.msgType == 13
                && it.rcvrUid == WupHelper.getUid()
                && it.loveLetterReadStatus == 0
            ) {
                loveLetter = it
                break
            }
        }

        // Only the first match goes to onRead, even if the list holds several unread items. The
        // read mark itself is given just the session id.
        if (loveLetter != null) {
            ServiceCenter2.getService(IIMLoveLetterModule::class.java)
                .markMsgItemLoveLetterRead(msgSession.msgSessionId)
            ServiceCenter2.getService(ILoveLetterComponent::class.java).getModule()
                .onRead(msgSession.msgSessionId, loveLetter.msgId)
            KLog.debug(
                "LoveLetterUseCase",
                "tryMarkNewLoveLetterReadAndReport msgSession = $msgSession, msgItem = $loveLetter"
            )
        }

        // Runs whether or not a letter was found, so the remembered items follow every new batch.
        refreshOnNew(msgItems)
    }

    fun tryMarkLoveLetterReplyAndReport(replyMsgItem: IImModel.MsgItem) {
        val lastSendMsgItem = mLastSendMsgItem
        val lastReceiveLoveLetterMsgItem = mLastReceiveLoveLetterMsgItem
        // A send counts as a reply only if the letter is newer than the user's last sent message.
        // With no sent message, the letter's time is compared with 0. For example, a letter at 500
        // with a last send at 300 is reported, while a last send at 600 is not.
        if (lastReceiveLoveLetterMsgItem != null &&
            lastReceiveLoveLetterMsgItem.time > (lastSendMsgItem?.time ?: 0L)
        ) {
            ServiceCenter2.getService(IIMLoveLetterModule::class.java)
                .markMsgSessionLoveLetterReply(msgSession.msgSessionId)
            ServiceCenter2.getService(ILoveLetterComponent::class.java).getModule()
                .onReply(msgSession.msgSessionId,lastReceiveLoveLetterMsgItem.msgId,replyMsgItem.msgId)
            KLog.debug(
                "LoveLetterUseCase",
                "tryMarkNewLoveLetterReadAndReport msgSession = $msgSession, msgItem = $lastReceiveLoveLetterMsgItem"
            )
        }

        // Recording the reply here means the next send is compared against this reply's time.
        refreshOnSend(replyMsgItem)
    }

    fun tryMarkAllLoveLetterReadAndReport(pageNum: Int, msgItems: List<IImModel.MsgItem>) {
        // Only the first page is handled. For later pages nothing is marked and the remembered
        // items are not refreshed.
        if (pageNum > 1) {
            return
        }
        // The found item's id is not used, because onReadAll is given only the session.
        val found = msgItems.find {
            it.msgType == 13
                && it.rcvrUid == WupHelper.getUid() && it.loveLetterReadStatus == 0
        }
        if (found != null) {
            ServiceCenter2.getService(IIMLoveLetterModule::class.java)
                .markMsgItemLoveLetterRead(msgSession.msgSessionId)
            ServiceCenter2.getService(ILoveLetterComponent::class.java).getModule()
                .onReadAll(msgSession.msgSessionId)
            KLog.debug(
                "LoveLetterUseCase",
                "tryMarkAllLoveLetterReadAndReport msgSession = $msgSession, msgItem = all"
            )
        }

        refreshOnAll(msgItems)
    }

    private fun refreshOnNew(msgItems: List<IImModel.MsgItem>) {
        // 倒序查找给我的最新告白
        loop@for (index in msgItems.size downTo 1) {
            val item = msgItems[index - 1]
            when (item.msgType) {
                13 -> {
                    if (item.rcvrUid == WupHelper.getUid()) {
                        mLastReceiveLoveLetterMsgItem = item
                        break@loop
                    }
                }
                else -> continue@loop
            }
        }

        // 倒序查找我发出的最新消息
        loop@for (index in msgItems.size downTo 1) {
            val item = msgItems[index - 1]
            when (item.msgType) {
                0 -> {
                    if (item.sndrUid == WupHelper.getUid()) {
                        mLastSendMsgItem = item
                        break@loop
                    }
                }
                else -> continue@loop
            }
        }
        KLog.debug(
            "LoveLetterUseCase",
            "refreshOnNew mLastReceiveLoveLetterMsgItem = $mLastReceiveLoveLetterMsgItem, mLastSendMsgItem = $mLastSendMsgItem"
        )
    }

    private fun refreshOnAll(msgItems: List<IImModel.MsgItem>) {
        // 倒序查找给我的最新告白
        loop@for (index in msgItems.size downTo 1) {
            val item = msgItems[index - 1]
            when (item.msgType) {
                13 -> {
                    if (item.rcvrUid == WupHelper.getUid()) {
                        mLastReceiveLoveLetterMsgItem = item
                        break@loop
                    }
                }
                else -> continue@loop
            }
        }

        // 倒序查找我发出的最新消息
        loop@for (index in msgItems.size downTo 1) {
            val item = msgItems[index - 1]
            when (item.msgType) {
                0 -> {
                    if (item.sndrUid == WupHelper.getUid()) {
                        mLastSendMsgItem = item
                        break@loop
                    }
                }
                else -> continue@loop
            }
        }
        KLog.debug(
            "LoveLetterUseCase",
            "refreshOnAll mLastReceiveLoveLetterMsgItem = $mLastReceiveLoveLetterMsgItem, mLastSendMsgItem = $mLastSendMsgItem"
        )
    }

    // 本地发出了一条消息
    private fun refreshOnSend(replyMsgItem: IImModel.MsgItem) {
        // Other types, or items from another sender, leave mLastSendMsgItem as it was.
        if (replyMsgItem.msgType == 0 && replyMsgItem.sndrUid == WupHelper.getUid()) {
            mLastSendMsgItem = replyMsgItem
        }
        KLog.debug("LoveLetterUseCase", "refreshOnSend mLastSendMsgItem = $mLastSendMsgItem")
    }
}
