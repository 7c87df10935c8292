/*
 * Handles the result of a message-session database query. On the calling thread it keeps only the
 * sessions that have badge info. It then hands that subset, the original pair and the result code
 * to FilterBadgeMsgCallback on the main thread.
 */
package com.duowan.kiwi.im;

import android.util.Pair;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.table.DBCallback;

import java.util.ArrayList;
import java.util.List;

import app.core.ServiceCenter2;
import app.core.ListUtils;

public class BadgeMsgSessionDbCallback implements DBCallback<Pair<Boolean, List<IImModel.MsgSession>>> {
    public final ImComponent component;
    public final IImModel.MsgCallBack msgCallBack;

    public BadgeMsgSessionDbCallback(ImComponent component, IImModel.MsgCallBack msgCallBack) {
        this.component = component;
        this.msgCallBack = msgCallBack;
    }

    @Override
    public void callBack(int code, Pair<Boolean, List<IImModel.MsgSession>> pair) {
        // keeps only the sessions whose badge belongs to the logged-in user
        final ArrayList badgeSessions = new ArrayList();
        // A null pair or a null list skips the loop, and an empty list is still posted.
        if (pair != null && pair.second != null) {
            for (IImModel.MsgSession session : pair.second) {
                // Badge id is compared with the login module's uid, which is looked up again for
                // each session.
                if (session.getBadgeInfo() != null && session.getBadgeInfo().lBadgeId == ServiceCenter2.getService(ILoginModule.class).getUid()) {
                    ListUtils.add(badgeSessions, session);
                }
            }
        }

        // Filtering happens on the callback's thread; delivery is moved to the main thread, and
        // the result code travels as the runnable's index.
        BaseApp.gMainHandler.post(new FilterBadgeMsgCallback(this, badgeSessions, pair, code));

    }
}
