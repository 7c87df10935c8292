/*
 * Passes a message-session query result straight to the main thread, where FilterBlackMsgCallback
 * removes blacklisted sessions and calls msgCallBack. Unlike the badge and noble variants, no
 * subset is selected first.
 */
package com.duowan.kiwi.im;

import android.util.Pair;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.table.DBCallback;

import java.util.List;

public class MsgSessionDbCallback implements DBCallback<Pair<Boolean, List<IImModel.MsgSession>>> {
    public final ImComponent component;
    public final IImModel.MsgCallBack msgCallBack;

    public MsgSessionDbCallback(ImComponent component, IImModel.MsgCallBack msgCallBack) {
        this.component = component;
        this.msgCallBack = msgCallBack;
    }

    @Override
    public void callBack(int code, Pair<Boolean, List<IImModel.MsgSession>> pair) {
        // The result code is forwarded as the runnable's index.
        BaseApp.gMainHandler.post(new FilterBlackMsgCallback(this, pair, code));
    }
}
