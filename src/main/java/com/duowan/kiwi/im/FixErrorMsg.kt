/*
 * Decides whether messages with a fixed set of ids should be filtered for the logged-in user.
 * fastDelete20200308 loads recent sessions and picks the first session of type 1. It then loads
 * that session's messages in descending order and sets isFilter if any of its unread messages
 * matches errorMsgList. isFilter20200308 reports a match only when that flag is set and the id is
 * listed, so it returns false until the callbacks have set the flag.
 */
package com.duowan.kiwi.im

import app.core.ListUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.im.db.table.MsgItemDao
import com.duowan.kiwi.im.db.table.MsgSessionDao

object FixErrorMsg {
    @JvmField
    val TAG = "FixErrorMsg"
    @JvmField
    val errorMsgList = listOf(6801672959431080385L, 6801672955136112995L, 6801672955136112915L)
    /**
     * Shared by both methods and overwritten after each successful message fetch.
     */
    var isFilter = false;

    fun fastDelete20200308(loginUid: Long) {
        MsgSessionDao.getsInstance()
            .fetchRecentlySessionList(loginUid, 0) { sessionCode, sessionPair ->
                if (sessionCode == 200) {
                    // first private session (session type 1)
                    val item = sessionPair.second.firstOrNull() {
                        it.sessionType == 1
                    }
                    if (item != null) {
                        MsgItemDao.getsInstance().getMsgItemListByPage(loginUid, item.msgSessionId, 0, 40, ORDER_DESC) { itemCode, itemPair ->
                            if (itemCode == 200) {
                                // Only the unread head of the page is checked, for example
                                // newMsgCount 3 with 40 loaded checks 3 messages; min guards a
                                // count larger than the page.
                                val size = Math.min(item.newMsgCount, itemPair.second.size)
                                isFilter = ListUtils.subListCopy(itemPair.second, 0, size, ArrayList()).any {
                                    ListUtils.contains(errorMsgList, it.msgId)
                                }
                                KLog.info(TAG, "fastDelete20200308 is filter?" + isFilter);
                            }
                        }
                    }
                }
            }
    }

    fun isFilter20200308(msgId: Long): Boolean {
        return isFilter && ListUtils.contains(errorMsgList, msgId)
    }

}
