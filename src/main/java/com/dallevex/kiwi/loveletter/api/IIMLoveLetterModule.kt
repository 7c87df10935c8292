/*
 * Declares love-letter queries over IM data. The suspend functions fetch unread or unreplied
 * message items paired with their sessions, received or replied sessions, the latest item, an
 * entrance summary and a new-message count, and each may return null. The plain functions format a
 * timestamp and mark one session's letters as read or replied.
 */
package com.dallevex.kiwi.loveletter.api

import android.util.Pair
import com.duowan.kiwi.im.api.IImModel.MsgItem
import com.duowan.kiwi.im.api.IImModel.MsgSession
import com.hy.component.im.api.ImResponse.MsgNumDes
import com.dallevex.kiwi.loveletter.api.entity.LetterConversationEntrance

interface IIMLoveLetterModule {

    suspend fun getUnReadLoveLetterMsgItemList(): List<Pair<MsgItem, MsgSession>>?

    suspend fun getUnReplyLoveLetterMsgItemList(): List<Pair<MsgItem, MsgSession>>?

    suspend fun getReceiveLoveLetterMsgSessionList(): List<MsgSession>?

    suspend fun getReplyLoveLetterMsgSessionList(): List<MsgSession>?

    suspend fun getLoveLetterLatestMsgItem(): MsgItem?

    suspend fun getLetterConversationEntrance(): LetterConversationEntrance?

    suspend fun getLoveLetterNewCount(): MsgNumDes?

    fun getConversationTime(timestamp: Long): String?

    fun markMsgItemLoveLetterRead(sessionId: Long)

    fun markMsgSessionLoveLetterReply(sessionId: Long)
}
