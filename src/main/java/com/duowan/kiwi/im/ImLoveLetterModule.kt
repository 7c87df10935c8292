package com.duowan.kiwi.im

import android.content.ContentValues
import android.database.Cursor
import android.util.Pair
import app.core.MessageTimeUtil
import com.duowan.HUYA.MFLoveNoteMsgType
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.im.api.IImModel.MsgItem
import com.duowan.kiwi.im.api.IImModel.MsgSession
import com.duowan.kiwi.im.db.core.SqlLiteOpenHelper
import com.duowan.kiwi.im.db.table.MsgItemDao
import com.duowan.kiwi.im.db.table.MsgItemTable
import com.duowan.kiwi.im.db.table.MsgSessionDao
import com.duowan.kiwi.im.db.table.MsgSessionTable
import com.dallevex.kiwi.loveletter.api.IIMLoveLetterModule
import com.dallevex.kiwi.loveletter.api.entity.LetterConversationEntrance
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import com.hy.component.im.api.ImResponse.MsgNumDes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 私信里的情书（告白，msgType 13）：读本地库里的情书消息和会话上的情书字段
 * （loveLetterNewCount 收到的未读情书数，loveLetterLatestMsgId 最新一封，loveLetterReplyStatus 是否已回复）
 */
@Service
class ImLoveLetterModule : AbsXService(), IIMLoveLetterModule {

    override suspend fun getUnReadLoveLetterMsgItemList(): List<Pair<MsgItem, MsgSession>>? = withContext(Dispatchers.IO) {
        val uid = WupHelper.getUid()
        val sessions = querySessions(uid).associateBy { it.msgSessionId }
        queryLoveLetters(uid, "${MsgItemTable.KEY_LOVE_LETTER_READ_STATUS} = 0")
            .mapNotNull { item -> sessions[item.sessionId]?.let { Pair(item, it) } }
    }

    override suspend fun getUnReplyLoveLetterMsgItemList(): List<Pair<MsgItem, MsgSession>>? = withContext(Dispatchers.IO) {
        val uid = WupHelper.getUid()
        val sessions = querySessions(uid).filter { it.lovenoteLatestMsgId != 0L && it.lovenoteReplyState == 0 }
            .associateBy { it.lovenoteLatestMsgId }
        queryLoveLetters(uid, null)
            .mapNotNull { item -> sessions[item.msgId]?.let { Pair(item, it) } }
    }

    override suspend fun getReceiveLoveLetterMsgSessionList(): List<MsgSession>? = withContext(Dispatchers.IO) {
        querySessions(WupHelper.getUid()).filter { it.lovenoteLatestMsgId != 0L }
    }

    override suspend fun getReplyLoveLetterMsgSessionList(): List<MsgSession>? = withContext(Dispatchers.IO) {
        querySessions(WupHelper.getUid()).filter { it.lovenoteLatestMsgId != 0L && it.lovenoteReplyState != 0 }
    }

    override suspend fun getLoveLetterLatestMsgItem(): MsgItem? = withContext(Dispatchers.IO) {
        queryLoveLetters(WupHelper.getUid(), null).firstOrNull()
    }

    override suspend fun getLetterConversationEntrance(): LetterConversationEntrance? {
        val latest = getLoveLetterLatestMsgItem() ?: return null
        val count = getLoveLetterNewCount()?.count ?: 0
        val content = latest.getResolvedData(MFLoveNoteMsgType())?.sContent ?: ""
        return LetterConversationEntrance.Builder()
            .content(content)
            .isUnRead(count > 0)
            .unReadCount(count)
            .timestamp(latest.time)
            .build()
    }

    override suspend fun getLoveLetterNewCount(): MsgNumDes? = withContext(Dispatchers.IO) {
        val count = querySessions(WupHelper.getUid()).sumOf { Math.max(it.lovenoteNewCount, 0) }
        MsgNumDes().apply {
            this.count = count
            redDot = count > 0
        }
    }

    override fun getConversationTime(timestamp: Long): String? = MessageTimeUtil.formatTimeAlt(timestamp)

    override fun markMsgItemLoveLetterRead(sessionId: Long) {
        val uid = WupHelper.getUid()
        SqlLiteOpenHelper.getInstance().handler.post {
            val itemValues = ContentValues().apply { put(MsgItemTable.KEY_LOVE_LETTER_READ_STATUS, 1) }
            val sessionValues = ContentValues().apply { put(MsgSessionTable.KEY_LOVE_NOTE_NEW_COUNT, 0) }
            update(MsgItemTable.DB_TABLE_MSG_ITEM, itemValues,
                "${MsgItemTable.KEY_LOGIN_UID} = ? AND ${MsgItemTable.KEY_SESSION_ID} = ? AND ${MsgItemTable.KEY_MSG_TYPE} = ?",
                arrayOf(uid.toString(), sessionId.toString(), LOVE_LETTER_MSG_TYPE.toString()))
            update(MsgSessionTable.DB_TABLE_MSG_SESSION, sessionValues,
                "${MsgSessionTable.KEY_LOGIN_UID} = ? AND ${MsgSessionTable.KEY_SESSION_ID} = ?",
                arrayOf(uid.toString(), sessionId.toString()))
        }
    }

    override fun markMsgSessionLoveLetterReply(sessionId: Long) {
        val uid = WupHelper.getUid()
        SqlLiteOpenHelper.getInstance().handler.post {
            val values = ContentValues().apply { put(MsgSessionTable.KEY_LOVE_NOTE_REPLY_STATE, 1) }
            update(MsgSessionTable.DB_TABLE_MSG_SESSION, values,
                "${MsgSessionTable.KEY_LOGIN_UID} = ? AND ${MsgSessionTable.KEY_SESSION_ID} = ?",
                arrayOf(uid.toString(), sessionId.toString()))
        }
    }

    private fun querySessions(loginUid: Long): List<MsgSession> {
        val dao = MsgSessionDao.getsInstance()
        return query(MsgSessionTable.DB_TABLE_MSG_SESSION, dao.columns, "${MsgSessionTable.KEY_LOGIN_UID} = ?",
            arrayOf(loginUid.toString()), "${MsgSessionTable.KEY_MSG_TIME} desc") { dao.getFilledInstance(it) }
    }

    /**
     * 收到的情书，新的在前；extraWhere 为附加条件
     */
    private fun queryLoveLetters(loginUid: Long, extraWhere: String?): List<MsgItem> {
        val dao = MsgItemDao.getsInstance()
        var where = "${MsgItemTable.KEY_LOGIN_UID} = ? AND ${MsgItemTable.KEY_RCV_UID} = ? AND ${MsgItemTable.KEY_MSG_TYPE} = ?"
        if (extraWhere != null) {
            where += " AND $extraWhere"
        }
        return query(MsgItemTable.DB_TABLE_MSG_ITEM, dao.columns, where,
            arrayOf(loginUid.toString(), loginUid.toString(), LOVE_LETTER_MSG_TYPE.toString()),
            "${MsgItemTable.KEY_TIME} desc") { dao.getFilledInstance(it) }
    }

    private fun <T> query(table: String, columns: Array<String>, where: String, args: Array<String>, orderBy: String, fill: (Cursor) -> T): List<T> {
        val helper = SqlLiteOpenHelper.getInstance()
        val result = ArrayList<T>()
        synchronized(SqlLiteOpenHelper.lockObj) {
            var cursor: Cursor? = null
            try {
                helper.open(true)
                if (helper.isOpen) {
                    cursor = helper.db.query(table, columns, where, args, null, null, orderBy)
                    while (cursor != null && cursor.moveToNext()) {
                        result.add(fill(cursor))
                    }
                }
            } catch (e: Exception) {
                KLog.error(TAG, e)
            } finally {
                cursor?.close()
                helper.close()
            }
        }
        return result
    }

    private fun update(table: String, values: ContentValues, where: String, args: Array<String>) {
        val helper = SqlLiteOpenHelper.getInstance()
        synchronized(SqlLiteOpenHelper.lockObj) {
            try {
                helper.open(false)
                if (helper.isOpen) {
                    helper.db.update(table, values, where, args)
                }
            } catch (e: Exception) {
                KLog.error(TAG, e)
            } finally {
                helper.close()
            }
        }
    }

    companion object {
        private const val TAG = "ImLoveLetterModule"
        private const val LOVE_LETTER_MSG_TYPE = 13
    }
}
