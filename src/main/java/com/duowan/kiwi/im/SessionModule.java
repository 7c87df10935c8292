package com.duowan.kiwi.im;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.api.ISessionModule;
import com.duowan.kiwi.im.db.table.DBCallback;
import com.duowan.kiwi.im.db.table.MsgSessionDao;
import com.duowan.kiwi.im.db.table.SessionResult;

import java.util.ArrayList;
import java.util.List;

import app.core.ServiceCenter2;

/**
 * 会话：陌生人会话批量已读，动态通知会话的折叠
 */
public class SessionModule implements ISessionModule {
    private static final String TAG = "SessionModule";

    /**
     * 逐页读出全部陌生人会话，本地与服务端一起标为已读
     */
    @Override
    public void markSessionReadBatch(DataCallback<Boolean> callback) {
        fetchStrangerSessions(0, new ArrayList<>(), callback);
    }

    private void fetchStrangerSessions(final int page, final List<IImModel.MsgSession> loaded, final DataCallback<Boolean> callback) {
        MsgSessionDao.getsInstance().fetchStrangerSessionResult(ImComponent.getLoginUid(), page, new DBCallback<SessionResult>() {
            @Override
            public void callBack(int responseCode, SessionResult entity) {
                if (responseCode != DBCallback.RESPONSE_OK || entity == null) {
                    KLog.error(TAG, "markSessionReadBatch fetch error: %d", responseCode);
                    if (callback != null) {
                        callback.onErrorInner(responseCode);
                    }
                    return;
                }
                if (entity.getSessionList() != null) {
                    loaded.addAll(entity.getSessionList());
                }
                if (entity.getHasNext()) {
                    fetchStrangerSessions(page + 1, loaded, callback);
                    return;
                }
                if (loaded.isEmpty()) {
                    if (callback != null) {
                        callback.onResponseInner(true, null);
                    }
                    return;
                }
                ServiceCenter2.getService(IImComponent.class).markStrangerMsgSessionsRead(loaded, new IImModel.MsgCallBack<String>() {
                    @Override
                    public void callBack(int status, String result) {
                        if (callback != null) {
                            callback.onResponseInner(status == IImComponent.RESPONSE_OK, null);
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean isCollapseMomNotifySession(IImModel.MsgSession session) {
        return MsgSessionDao.isCollapseMomNotifySession(session);
    }
}
