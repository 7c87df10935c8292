/*
 * Pulls IM message history from the server page by page using a sync key, stores the returned
 * sessions and items through the DAOs, and passes the stored sessions to the listener. loadHistory
 * reads the saved sync key from the database once, then fetchImMsgHistory sends a request. Each
 * response saves the new key, drops filtered sessions, hands the rest to processMsgSession, and
 * requests again until the server reports it is over. The querying flag allows one request at a
 * time, and needQuerying records a push that arrived meanwhile so the callback runs one more
 * fetch. reset clears all of this state.
 */
package com.duowan.kiwi.im;

import androidx.annotation.NonNull;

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
import com.duowan.kiwi.im.db.table.MsgSyncKeyTable;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class MsgHistoryHelper {
    public final OnLoadHistoryDoneListener listener;
    /**
     * Sent with each history request and replaced by each non-empty key the server returns; null
     * until one is loaded or received.
     */
    public String syncKey;
    /**
     * Set once the database lookup finishes, even when it found no row, so later loadHistory calls
     * go straight to the network.
     */
    public boolean syncKeyLoaded = false;
    /**
     * Cleared in both callbacks before any follow-up fetch, otherwise the follow-up would be
     * rejected as a concurrent request.
     */
    public boolean querying = false;
    // set when a request arrives while another one is still running
    public boolean needQuerying = false;

    public interface OnLoadHistoryDoneListener {
        void onLoadHistoryDone(@NonNull List<IImModel.MsgSession> msgSessions);
    }

    public MsgHistoryHelper(OnLoadHistoryDoneListener listener) {
        this.listener = listener;
    }

    public static long getLoginUid() {
        return ServiceCenter2.getService(ILoginComponent.class)
                .getLoginModule().getUid();
    }

    /**
     * Groups each session's non-empty item list by session id, writes the sessions through
     * MsgSessionDao, whose callback passes the stored sessions to the listener, and writes the
     * items separately with the push flag. A null or empty list writes nothing and never calls the
     * listener.
     */
    private void processMsgSession(List<MsgSession> msgSList, long loginUid, boolean isPush) {
        Map<Long, List<MsgItem>> map = new HashMap<Long, List<MsgItem>>();
        if (!FP.empty(msgSList)) {
            for (MsgSession mss : msgSList) {
                List<MsgItem> msgItemList = mss.vMsgItem;
                if (!FP.empty(msgItemList)) {
                    MapUtils.put(map, mss.lId, msgItemList);
                    if (ArkValue.debuggable()) {
                        KLog.debug("MsgHistoryHelper", "processGetImMsgHistoryResponse ,server msg session relation:" + mss.iRelation);
                    }
                }
            }
        }

        if (!FP.empty(msgSList)) {
            MsgSessionDao.getsInstance().updateMsgSessionList(loginUid, msgSList, new DBCallback<List<IImModel.MsgSession>>() {
                @Override
                public void callBack(int code, List<IImModel.MsgSession> data) {
                    if (ArkValue.debuggable()) {
                        KLog.debug("MsgHistoryHelper", "update msg session done,data size:" + data.size());
                    }
                    listener.onLoadHistoryDone(data);
                }
            });
        }

        if (!FP.empty(map)) {
            MsgItemDao.getsInstance().updateMsgItemsAndNotifyUINewMsg(isPush, loginUid, map);
        }
    }

    /**
     * Bypasses the network request, the sync key and the querying flag, feeding the sessions
     * straight into storage as non-push data.
     */
    public void debugReceiveMsg(final long loginUid, final List<MsgSession> msgSList) {
        processMsgSession(msgSList, loginUid, false);
    }

    public void loadHistory(boolean isPush) {
        if (syncKeyLoaded) {
            fetchImMsgHistory(isPush, syncKey);
        } else {
            // Only the first stored row is used. With no row, syncKey keeps its current value
            // (null after reset) and the fetch goes ahead with it.
            MsgSyncKeyTable.getsInstance().getDBSyncKeyInfo(getLoginUid(), new DBCallback<List<IImModel.MsgSyncInfo>>() {
                @Override
                public void callBack(int code, List<IImModel.MsgSyncInfo> data) {
                    if (data != null && data.size() > 0) {
                        syncKey = ListUtils.get(data, 0, new IImModel.MsgSyncInfo()).getMsgSyncKey();
                    }
                    syncKeyLoaded = true;
                    fetchImMsgHistory(isPush, syncKey);
                }
            });
        }
    }

    public final void fetchImMsgHistory(final boolean isPush, final String oldSyncKey) {
        if (querying) {
            // Only a push that arrives during a request forces a rerun. A later non-push arrival
            // sets the flag back to false, and the rejected call is not retried by itself.
            needQuerying = isPush;
            KLog.info("MsgHistoryHelper", "is querying im syncKey=%s", oldSyncKey);
            return;
        } else {
            querying = true;
        }
        KLog.info("MsgHistoryHelper", "debug im syncKey=%s", oldSyncKey);
        // Read before the request so the sync info is saved under the uid the request was made
        // for.
        final long loginUid = getLoginUid();
        ServiceCenter2.getService(IImExternalModule.class).requestImMsgHistory(false, oldSyncKey, new IImExternalModule.DataCallback<com.duowan.HUYA.MsgHistoryRsp>() {
            @Override
            public void onError(DataException exception, boolean fromCache) {
                querying = false;
                if (needQuerying) {
                    // Without a pending push, an error ends paging until loadHistory is called
                    // again.
                    fetchImMsgHistory(isPush, syncKey);
                }
                needQuerying = false;
            }

            @Override
            public void onResponse(com.duowan.HUYA.MsgHistoryRsp data, boolean fromCache) {
                querying = false;
                if (!FP.empty(data.sSyncKey)) {
                    KLog.info("MsgHistoryHelper", "debug im oldSyncKey=%s, newSyncKey=%s", syncKey, data.sSyncKey);
                    syncKey = data.sSyncKey;
                }
                // Receives the raw server key; an empty key is skipped inside saveSyncInfo.
                saveSyncInfo(loginUid, data.sSyncKey, data.bOver);
                List<MsgSession> msgSList = data.vMsgSession;
                if (!ListUtils.empty(msgSList)) {
                    Iterator<MsgSession> it = ListUtils.iterator(msgSList);
                    while (it.hasNext()) {
                        MsgSession mss = it.next();
                        // Filtered sessions are removed in place, so neither the database nor the
                        // listener sees them.
                        if (IImModel.MsgSession.isFilterData(mss.lId, mss.iSessionType)) {
                            it.remove();
                        }
                    }
                }
                processMsgSession(msgSList, loginUid, isPush);
                // Continues while more pages remain or a push is pending. For example, bOver false
                // sends the next request with the key just stored. One follow-up covers the
                // pending push, so the flag is cleared afterwards.
                if (!data.bOver || needQuerying) {
                    if (ArkValue.debuggable()) {
                        KLog.debug("MsgHistoryHelper", "fetchImMsgHistoryAndUpdateDB bOver=[%b], mNeedQuerying=[%b]", data.bOver, needQuerying);
                    }
                    fetchImMsgHistory(isPush, syncKey);
                }
                needQuerying = false;
            }
        });
    }

    public void reset() {
        // With this cleared, the next loadHistory reads the key from the database again.
        syncKeyLoaded = false;
        syncKey = null;
        querying = false;
        needQuerying = false;
    }

    /**
     * Persists the key, uid and over flag; an empty key is ignored, so a stored key is never
     * overwritten with an empty one.
     */
    public final void saveSyncInfo(long uid, String syncKey, boolean bOver) {
        if (!FP.empty(syncKey)) {
            IImModel.MsgSyncInfo msgSyncInfo = new IImModel.MsgSyncInfo();
            msgSyncInfo.setLoginUid(uid);
            msgSyncInfo.setMsgSyncKey(syncKey);
            msgSyncInfo.setOver(bOver);
            MsgSyncKeyTable.getsInstance().updateSyncInfo(msgSyncInfo);
        }
    }
}
