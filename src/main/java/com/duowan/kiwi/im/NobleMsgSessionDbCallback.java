/*
 * Handles a session query result by keeping, on the calling thread, the sessions with noble info
 * that the noble module accepts. It then posts FilterNobleMsgCallback to the main thread with that
 * subset, the original pair and the code.
 */
package com.duowan.kiwi.im;

import android.util.Pair;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.table.DBCallback;
import com.duowan.kiwi.noble.api.INobleComponent;

import java.util.ArrayList;
import java.util.List;

import app.core.ServiceCenter2;
import app.core.ListUtils;

public class NobleMsgSessionDbCallback implements DBCallback<Pair<Boolean, List<IImModel.MsgSession>>> {
    public final ImComponent component;
    public final IImModel.MsgCallBack msgCallBack;

    public NobleMsgSessionDbCallback(ImComponent component, IImModel.MsgCallBack msgCallBack) {
        this.component = component;
        this.msgCallBack = msgCallBack;
    }

    @Override
    public void callBack(int code, Pair<Boolean, List<IImModel.MsgSession>> pair) {
        // keeps only the sessions whose noble info is accepted by the noble module
        final ArrayList nobleSessions = new ArrayList();
        // A null pair or null list leaves the subset empty, and it is still posted.
        if (pair != null && pair.second != null) {
            for (IImModel.MsgSession session : pair.second) {
                // The noble service is looked up again for each session that has noble info.
                if (session.getNobleInfo() != null && ServiceCenter2.getService(INobleComponent.class).getModule().isNobleJustUseInGetNobleInfo(session.getNobleInfo())) {
                    ListUtils.add(nobleSessions, session);
                }
            }
        }

        // Only the subset is filtered further; the original pair is passed along so its flag can
        // be reused.
        BaseApp.gMainHandler.post(new FilterNobleMsgCallback(this, nobleSessions, pair, code));

    }
}
