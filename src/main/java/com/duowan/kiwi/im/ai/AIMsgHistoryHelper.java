/*
 * Keeps the locally stored AI chat sessions and messages in step with the server by fetching
 * history incrementally, keyed by a sync key. The public fetchImMsgHistoryAndUpdateDB(boolean)
 * loads the saved key from AIMsgSyncKeyTable once, then the private overload sends the request.
 * Each response saves the new key, writes sessions and items through the DAOs, and requests again
 * while the server reports more pages or a push call arrived in the meantime. mIsQuerying and
 * mNeedQuerying stop requests from overlapping, and resetSyncInfo clears all four state fields so
 * the next fetch reads the stored key again.
 */
package com.duowan.kiwi.im.ai;

import androidx.annotation.NonNull;

import com.duowan.HUYA.MsgHistoryRsp;
import com.duowan.HUYA.MsgItem;
import com.duowan.HUYA.MsgSession;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.im.api.IImExternalModule;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.table.DBCallback;
import com.duowan.kiwi.im.db.table.MsgItemDao;
import com.duowan.kiwi.im.db.table.MsgSessionDao;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * All sync state lives in plain instance fields that the network and database callbacks below read
 * and write.
 */
@Deprecated
public class AIMsgHistoryHelper {
    public static final String TAG = "AIIMsgHistoryHelper";

    public interface OnLoadHistoryDoneListener {
        void onLoadHistoryDone(@NonNull List<IImModel.MsgSession> messages);
    }

    /**
     * Receives the session list returned by the session DAO, and only when a response actually
     * carried sessions.
     */
    public final OnLoadHistoryDoneListener mLoadHistoryDoneListener;

    /**
     * Set once a non-null key has come from the table; after that the table read is skipped and
     * mSynKey is used directly.
     */
    public boolean mSyncKeyTableTag = false;
    /**
     * May still be null on a first sync, in which case the request is sent with a null key.
     */
    public String mSynKey;
    /**
     * True from the moment a request is sent until its response or error callback runs.
     */
    public boolean mIsQuerying = false;
    /**
     * Asks for one extra fetch after the pending request finishes.
     */
    public boolean mNeedQuerying = false;

    public AIMsgHistoryHelper(OnLoadHistoryDoneListener loadHistoryDoneListener) {
        mLoadHistoryDoneListener = loadHistoryDoneListener;
    }

    public static long getLoginUid() {
        return ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
    }

    /**
     * Sessions and their items are written separately: every session goes to the session DAO, but
     * only sessions with items are put in the map, e.g. sessions 5 (three items) and 7 (no items)
     * both update sessions while the map holds only 5.
     */
    private void processMsgSession(List<MsgSession> msgSessionList, long loginUid, boolean fromPush) {

        //入库
        HashMap<Long, List<MsgItem>> sessionItemsMap = new HashMap<>();
        if (!FP.empty(msgSessionList)) {
            for (MsgSession msgSession : msgSessionList) {
                ArrayList<MsgItem> vMsgItem = msgSession.vMsgItem;
                if (!FP.empty(vMsgItem)) {
                    MapUtils.put(sessionItemsMap, msgSession.lId, vMsgItem);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "processGetImMsgHistoryResponse ,server msg session relation:" + msgSession.iRelation);
                    }
                }
            }
        }

        // With no sessions nothing is written and the listener is not called.
        if (!FP.empty(msgSessionList)) {
            MsgSessionDao.getsInstance().updateMsgSessionList(loginUid, msgSessionList, new DBCallback<List<IImModel.MsgSession>>() {
                @Override
                public void callBack(int count, final List<IImModel.MsgSession> arrayList) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "update msg session done,data size:" + arrayList.size());
                    }
                    mLoadHistoryDoneListener.onLoadHistoryDone(arrayList);
                }
            });
        }

        // Items are written only when at least one session carried items.
        if (!FP.empty(sessionItemsMap)) {
            MsgItemDao.getsInstance().updateMsgItemsAndNotifyUINewMsg(fromPush, loginUid, sessionItemsMap);
        }
    }

    private void updateSyncInfoBy(long loginUid, String sSyncKey, boolean isOver) {
        // An empty key is not saved, so the stored key and over flag from the last save stay in
        // place.
        if (!FP.empty(sSyncKey)) {
            KLog.info(TAG, "updateSyncInfoBy loginUid " + loginUid + " mSynKey " + mSynKey);
            IImModel.MsgSyncInfo msgSyncInfo = new IImModel.MsgSyncInfo();
            msgSyncInfo.setLoginUid(loginUid);
            msgSyncInfo.setMsgSyncKey(sSyncKey);
            msgSyncInfo.setOver(isOver);
            AIMsgSyncKeyTable.getsInstance().updateSyncInfo(msgSyncInfo);
        }
    }

    /**
     * for debug receive msg
     */
    public void debugReceiveMsg(long loginUid, List<MsgSession> msgSessions) {
        // Same write path as a real response, but with no network request and no sync-key update.
        processMsgSession(msgSessions, loginUid, false);
    }

    public void fetchImMsgHistoryAndUpdateDB(boolean fromPush) {
        KLog.info(TAG, "fetchImMsgHistoryAndUpdateDB " + mSyncKeyTableTag + " mSynKey " + mSynKey);
        if (mSyncKeyTableTag) {
            fetchImMsgHistoryAndUpdateDB(fromPush, mSynKey);
        } else {
            // The stored key is read on the database handler thread, and the fetch then continues
            // from that callback.
            AIMsgSyncKeyTable.getsInstance().getDBSyncKeyInfo(getLoginUid(), new DBCallback<List<IImModel.MsgSyncInfo>>() {
                @Override
                public void callBack(int count, List<IImModel.MsgSyncInfo> arrayList) {
                    if (arrayList != null && arrayList.size() > 0) {
                        // The table is keyed by loginUid, so there is at most one row.
                        mSynKey = ListUtils.get(arrayList, 0, new IImModel.MsgSyncInfo()).getMsgSyncKey();
                    }
                    // When no row exists, mSynKey keeps its value and the tag stays false, so the
                    // next call reads the table again.
                    if (mSynKey != null) {
                        mSyncKeyTableTag = true;
                    }
                    fetchImMsgHistoryAndUpdateDB(fromPush, mSynKey);
                }
            });
        }
    }

    public void resetSyncInfo(){
        KLog.info(TAG, "resetSyncInfo  ");
        mSyncKeyTableTag = false;
        mSynKey = null;
        mIsQuerying = false;
        mNeedQuerying = false;
    }

    /**
     * 根据 syncKey 增量拉取消息列表
     */
    private void fetchImMsgHistoryAndUpdateDB(final boolean fromPush, final String syncKey) {

        // A second call while a request is pending is dropped; only a push call sets
        // mNeedQuerying, and a later non-push call leaves it as it is.
        if (mIsQuerying) {
            mNeedQuerying = mNeedQuerying || fromPush;
            KLog.info(TAG, "is querying im syncKey=%s", syncKey);
            return;
        }

        // Set before the request so that calls made while it is pending hit the guard above.
        mIsQuerying = true;
        KLog.info(TAG, "debug im syncKey=%s", syncKey);
        // Captured now so the response is saved under the account that sent the request.
        final long loginUid = getLoginUid();
        ServiceCenter2.getService(IImExternalModule.class).requestImMsgHistory(true, syncKey, new IImExternalModule.DataCallback<MsgHistoryRsp>() {
            @Override
            public void onResponse(MsgHistoryRsp response, boolean cacheData) {
                // Cleared first so the follow-up call below is not dropped by the guard.
                mIsQuerying = false;
                // The key only advances on a non-empty value; otherwise the next request reuses
                // the old one.
                if (!FP.empty(response.sSyncKey)) {
                    KLog.info(TAG, "debug im oldSyncKey=%s, newSyncKey=%s", mSynKey, response.sSyncKey);
                    mSynKey = response.sSyncKey;
                }
                updateSyncInfoBy(loginUid, response.sSyncKey, response.bOver);
                final ArrayList<MsgSession> msgSessionList = response.vMsgSession;
                processMsgSession(msgSessionList, loginUid, fromPush);
                // Example: bOver false means the next page is fetched at once with the new key;
                // bOver true with a push recorded during the request means exactly one more fetch;
                // bOver true with no push ends the chain.
                if (!response.bOver || mNeedQuerying) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "fetchImMsgHistoryAndUpdateDB bOver=[%b], mNeedQuerying=[%b]", response.bOver, mNeedQuerying);
                    }
                    fetchImMsgHistoryAndUpdateDB(fromPush, mSynKey);
                }
                // Cleared after the follow-up has been sent, since that request covers the push it
                // was recording.
                mNeedQuerying = false;
            }

            @Override
            public void onError(DataException error, boolean cacheData) {
                // An error does not retry by itself and does not change the key; only a recorded
                // push triggers another attempt.
                mIsQuerying = false;
                if (mNeedQuerying) {
                    fetchImMsgHistoryAndUpdateDB(fromPush, mSynKey);
                }
                mNeedQuerying = false;
            }
        });
    }
}
