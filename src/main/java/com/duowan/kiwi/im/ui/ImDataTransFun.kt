/*
 * Copies session values stored in a Bundle under fixed keys into an existing MsgSession, changing
 * that object in place rather than creating a new one.
 */
package com.duowan.kiwi.im.ui

import android.os.Bundle
import com.duowan.kiwi.im.api.IImModel

    /**
     * A missing key does not throw: getLong and getInt give 0 and getString gives null, and those
     * values overwrite the session's current fields.
     */
    fun fillMsgSession(args: Bundle, mMsgSession: IImModel.MsgSession) {
            mMsgSession.msgSessionId = args.getLong("session_id")
            mMsgSession.msgTitle = args.getString("session_title")
            mMsgSession.msgIcon = args.getString("session_icon")
            mMsgSession.sessionType = args.getInt("session_type")
            mMsgSession.newMsgCount = args.getInt("session_new_msg_count")
            mMsgSession.latestMsgId = args.getLong("session_latest_msg_id")
            mMsgSession.userRelation = args.getInt("session_user_relation")
            mMsgSession.notifySwitch = args.getInt("session_notify_switch")
            mMsgSession.msgDraft = args.getString("session_user_draft")
    }
