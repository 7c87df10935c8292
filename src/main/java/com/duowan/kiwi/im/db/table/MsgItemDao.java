/*
 * Keeps the local msg_item table of an Android SQLite database: it stores, reads, updates and
 * deletes one login user's messages per session. Most public methods post their work to the
 * SqlLiteOpenHelper handler. The private database methods take SqlLiteOpenHelper.lockObj, open the
 * helper, run their statements (writes inside a transaction), close it again and report back
 * through DBCallback with 200 or -1. Server batches pass through four steps: look up already
 * stored rows, convert them, send MsgBatch events to the UI per session, then insert new rows and
 * update stored ones. Reads fetch one row more than the page size to tell whether more data
 * exists. getDBMsgItemById and countDB instead run on the caller's thread.
 */
package com.duowan.kiwi.im.db.table;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MsgCommType;
import com.duowan.HUYA.MsgItem;
import com.duowan.HUYA.MsgMomNotifyType;
import com.duowan.HUYA.MsgNotificationType;
import com.duowan.HUYA.MsgRecallType;
import com.duowan.HUYA.SessionNotifyType;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.core.SqlLiteOpenHelper;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import app.core.CollectionUtils;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.MsgItemConverter;
import app.core.MsgBatch;
import app.core.ServiceCenter2;

/**
 * Data access object for msg_item. Row mapping (getContentValues, getFilledInstance) and the table
 * name from getName come from the MsgItemTable superclass. Every database method here serializes
 * on SqlLiteOpenHelper.lockObj and pairs each open with a close in a finally block, so the shared
 * helper is only used by one caller at a time.
 */
@SuppressLint("AvoidJavaCollection")
public class MsgItemDao extends MsgItemTable {

    public static final String TAG = "MsgItemDao";
    /**
     * Sort keywords read by getDBMsgItemListByPage. Any other value, null included, falls back to
     * descending order there.
     */
    public static final String ORDER_DESC = "desc";
    public static final String ORDER_ASC = "asc";
    /**
     * Created lazily by getsInstance. The getter is synchronized, so two threads asking at once
     * still share one instance.
     */
    public static MsgItemDao sInstance;
    public static final int PAGE_SIZE = 40;

    @NonNull
    public static synchronized MsgItemDao getsInstance() {
        if (sInstance == null) {
            sInstance = new MsgItemDao();
        }
        return sInstance;
    }

    /**
     * Posts a page read anchored on a local message id. The work runs on the database handler, so
     * callBack is invoked on that thread and not on the caller's. The Pair holds whether older
     * rows remain, plus the page in ascending time order.
     */
    public void getMsgItemListByUid(final boolean fetchBefore, final long loginUid, final long sessionId, final long msgLocalId, final int pageSize, final DBCallback<Pair<Boolean, List<IImModel.MsgItem>>> callBack) {
        KLog.debug("MsgItem", "getMsgItemListByUid");
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                getDBMsgItemListByLoginUid(fetchBefore, loginUid, sessionId, msgLocalId, pageSize, callBack);
            }
        });
    }

    /**
     * Posts an offset-based page read of one session. startPage counts pages from 0, and sort
     * picks ascending or descending msgTime. The result is delivered through dbCallBack on the
     * database handler thread.
     */
    public void getMsgItemListByPage(final long loginUd, final long sessionId, final int startPage, final int pageSize, final String sort, final DBCallback<Pair<Boolean, List<IImModel.MsgItem>>> dbCallBack) {
        KLog.debug(TAG, "getMsgItemListByUid");
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                getDBMsgItemListByPage(loginUd, sessionId, startPage, pageSize, sort, dbCallBack);
            }
        });
    }


    /**
     * Finds the first message of one page that is neither a type-99 row nor the target of one.
     * With descending sort and startPage 0 this is the newest such message. The page comes from
     * getMsgItemListByPage, so this also answers on the database handler thread.
     */
    public void getLastVisibleMsgItemBySession(final long loginUid, final long sessionId, final int startPage, final int pageSize, final String sort, final DBCallback<IImModel.MsgItem> dbCallBack) {
        KLog.debug(TAG, "getLastVisibleMsgItemBySession");
        MsgItemDao.this.getMsgItemListByPage(loginUid, sessionId, startPage, pageSize, sort, new DBCallback<Pair<Boolean, List<IImModel.MsgItem>>>() {
            @Override
            public void callBack(int code, Pair<Boolean, List<IImModel.MsgItem>> datas) {
                // First pass: each type-99 row carries an lRecallMsgId once it is parsed as
                // MsgRecallType. Collecting all of them before choosing means a recalled message
                // is skipped even when its type-99 row comes later in the page.
                List<Long> recallMsgIds = new ArrayList<>();
                for (IImModel.MsgItem item : datas.second) {
                    MsgRecallType type;
                    // parseJce may return null; such an entry points at no message.
                    if (item.getMsgType() == 99) {
                        type = WupHelper.parseJce(item.getDatas(), new MsgRecallType());
                        if (type != null) {
                            ListUtils.add(recallMsgIds, type.lRecallMsgId);
                        }
                    }
                }

                // Second pass, in page order. Example: the page holds [type 99 pointing at id 7,
                // message 7, message 6]. The first two are skipped, so message 6 is chosen.
                IImModel.MsgItem lastMsgItem = null;
                for (IImModel.MsgItem item : datas.second) {
                    if (item.getMsgType() != 99 && !ListUtils.contains(recallMsgIds, item.getMsgId())) {
                        lastMsgItem = item;
                        break;
                    }
                }
                // dbCallBack fires only when some row qualifies. An empty page, a failed read
                // (which yields an empty list) or a page made only of type-99 and recalled rows
                // leaves it uncalled.
                if (lastMsgItem != null) {
                    dbCallBack.callBack(0, lastMsgItem);
                }
            }
        });
    }

    //insert new msg and notify ui
    public boolean updateMsgItemsAndNotifyUINewMsg(final boolean fromPush, final long loginUid, final Map<Long, List<MsgItem>> serverMsgListMap) {
        // The method returns true right after posting. The write and the UI notification happen
        // later on the database handler, and their outcome is not reflected in the return value.
        KLog.debug("MsgItem", "updateMsgItemsAndNotifyUINewMsg");
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                // query the already stored msgs by msg id
                List<IImModel.MsgItem> serverMsgs = queryDBMsgItemBy(loginUid, serverMsgListMap);
                // convert server msgs to model msgs
                Map<Long, List<IImModel.MsgItem>> modelMsgMap = changeServerMsgToModelMsg(loginUid, serverMsgListMap);
                // The order inside run matters. Stored rows are queried before anything is
                // written, so findNewMsgItemAndNotifyUI and insertOrUpdateDBMsgItem both judge
                // "new" against the table as it was. If the insert ran first, every incoming
                // message would already be found as stored, and no new-message batch would reach
                // the UI.
                logIfDebuggable(modelMsgMap);
                //find new msg and ui
                findNewMsgItemAndNotifyUI(fromPush, modelMsgMap, serverMsgs);
                //insert or update msg from server
                insertOrUpdateDBMsgItem(serverMsgs, modelMsgMap, loginUid);
            }
        });
        return true;
    }

    // for sending msg
    public void updateSendMsgItemStatus(final IImModel.MsgItem msgItem, @Nullable final DBCallback<IImModel.MsgItem> callBack) {
        // Posts updateDBSendMsgItem. That method replaces the locally inserted row of a sent
        // message with its final state, and then calls callBack if it is not null.
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                updateDBSendMsgItem(msgItem, callBack);
            }
        });
    }

    //find new msg and notify ui
    private void findNewMsgItemAndNotifyUI(boolean isPush, Map<Long, List<IImModel.MsgItem>> newMsgMap, List<IImModel.MsgItem> serverMsgs) {
        // Walks each session of the converted batch. Items whose msgItem is not in serverMsgs (the
        // rows already stored) go into a per-session list. Each parsed type is logged, and that
        // list is then sent as one MsgBatch with the last flag false. Membership uses
        // ListUtils.contains, so what counts as "already stored" depends on IImModel.MsgItem's
        // equality.
        Iterator iterator = CollectionUtils.iterator(MapUtils.keySet(newMsgMap));
        while (iterator.hasNext()) {
            // Keys come from a Map<Long, ...>, so the raw Iterator's Object is unboxed through the
            // (long) cast.
            final long sessionId = (long) iterator.next();
            List<IImModel.MsgItem> msgItems = MapUtils.get(newMsgMap, sessionId, null);
            final List<IImModel.MsgItem> sortMsgItems = new ArrayList<>();
            // A session whose list is empty or missing sends no batch at all. A session whose
            // items are all already stored still sends a batch, but it is empty.
            if (!FP.empty(msgItems)) {
                for (IImModel.MsgItem msgItem : msgItems) {
                    // Only unseen messages are queued and parsed. Items already in the table fall
                    // through to the trace log after this block.
                    if (!ListUtils.contains(serverMsgs, msgItem)) {
                        ListUtils.add(sortMsgItems, msgItem);
                        // The branches on msgType below only parse the payload for logging. Every
                        // unseen item stays in sortMsgItems, except a type-99 row with empty
                        // recall text.
                        if (msgItem.getMsgType() == 0) {
                            MsgCommType sData = WupHelper.parseJce(msgItem.getDatas(), new MsgCommType());
                            if (sData != null) {
                                KLog.debug(TAG, "Notify UI msg:sesstion id:" + msgItem.getSessionId() + ",rec id:" + msgItem
                                        .getRcvrUid() + ",sndr id:" + msgItem.getSndrUid() + ",data:" + sData.sBody);
                            }
                        } else if (msgItem.getMsgType() == 1
                                || msgItem.getMsgType() == 5) {
                            MsgMomNotifyType msgMomNotifyType = WupHelper.parseJce(msgItem.getDatas(), new
                                    MsgMomNotifyType());
                            if (msgMomNotifyType != null) {
                                KLog.debug(TAG, "Notify UI msg:sesstion id:" + msgItem.getSessionId() + ",rec id:" + msgItem
                                        .getRcvrUid() + ",sndr id:" + msgItem.getSndrUid() + ",data:" + msgMomNotifyType
                                        .sNickName + msgMomNotifyType.sAction);
                            }
                        } else if (msgItem.getMsgType() == 2) {
                            SessionNotifyType sData = WupHelper.parseJce(msgItem.getDatas(), new SessionNotifyType());
                            if (sData != null) {
                                KLog.debug(TAG, "Notify UI msg:session id:" + msgItem.getSessionId() + ",data:" + sData
                                        .sBody);
                            }
                        } else if (msgItem.getMsgType() == 10) {
                            MsgNotificationType sData = WupHelper.parseJce(msgItem.getDatas(), new
                                    MsgNotificationType());
                            if (sData != null) {
                                KLog.debug(TAG, "Notify UI msg:sesstion id" + msgItem.getSessionId() + ",data:" + sData);
                            }
                        } else if (msgItem.getMsgType() == 99) {
                            // Type-99 rows are parsed as MsgRecallType. The parse result may be
                            // null, in which case the row is kept in the batch and nothing is
                            // deleted.
                            final MsgRecallType tipsJce = WupHelper.parseJce(msgItem.getDatas(), new MsgRecallType());
                            KLog.debug("MsgItemTracer", "Notify UI msg:sesstion id" + msgItem.getSessionId() + ",msgRecallType:" + tipsJce);
                            if (tipsJce != null) {
                                // A type-99 row with no sRecallText is left out of the UI batch.
                                // The deletion below still runs for it.
                                if (TextUtils.isEmpty(tipsJce.sRecallText)) {
                                    ListUtils.remove(sortMsgItems, msgItem);
                                }
                                // The login uid is read from the login component here because this
                                // method receives none. The same value is captured for both the
                                // delete and the lookup below.
                                final long finalLoginUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
                                // deleteRemoveMsgItemByMsgId posts to the same handler this code
                                // runs on. The delete therefore runs only after the current task,
                                // including insertOrUpdateDBMsgItem, has finished. It removes
                                // type-99 rows whose msgId equals lRecallMsgId.
                                deleteRemoveMsgItemByMsgId(finalLoginUid, tipsJce.lRecallMsgId, new DBCallback<Integer>() {
                                    @Override
                                    public void callBack(int code, Integer data) {
                                        KLog.info("MsgItemTracer", "deleteTipMsgItemByLocalId callBack: " + code);
                                        // This runs synchronously inside the delete callback,
                                        // still on the database handler. It reads the row carrying
                                        // the recalled message's server id as it stands after the
                                        // delete.
                                        getDBMsgItemById(finalLoginUid, tipsJce.lRecallMsgId, new DBCallback<IImModel.MsgItem>() {
                                            @Override
                                            public void callBack(int code, IImModel.MsgItem msgItem) {
                                                List<IImModel.MsgItem> recallMsgItems = new ArrayList<>();
                                                ListUtils.add(recallMsgItems, msgItem);
                                                // The looked-up row, which may be null if none
                                                // matched, is sent alone as a MsgBatch with the last
                                                // flag true. This event reaches listeners after the
                                                // session's main batch.
                                                ArkUtils.send(new MsgBatch(isPush, sessionId, recallMsgItems, true));
                                            }
                                        });

                                    }
                                });
                            }
                        }
                    }
                    // This trace runs for every incoming item, including those already stored and
                    // those dropped from the batch.
                    KLog.info("MsgItemTracer", "debug im receive msg item:" + msgItem.getMsgId());
                }
                // Sent once per session, after all of that session's items have been examined.
                // Each recall follow-up batch is queued by then but has not yet been sent.
                ArkUtils.send(new MsgBatch(isPush, sessionId, sortMsgItems, false));
            }
        }
    }

    /**
     * Converts raw server MsgItem objects for one session and inserts them on the database
     * handler. The callback receives the converted list together with 200 or -1, so callers get
     * the model objects even when the write failed.
     */
    public void insertMsgItems(long msgLoginUid, long sessionId, @NonNull List<MsgItem> msgItems, @Nullable DBCallback<List<IImModel.MsgItem>> dbCallback) {
        KLog.debug("MsgItem", "insertMsgItems");
        SqlLiteOpenHelper.getInstance().getHandler().post(() -> {
            List<IImModel.MsgItem> imMsgItems = CollectionsKt.map(msgItems, item ->
                MsgItemConverter.convertToMsgItem(msgLoginUid, sessionId, item)
            );
            // The code maps the boolean from insertDBMsgItem: true becomes 200, false becomes -1.
            int code = insertDBMsgItem(imMsgItems) ? 200 : -1;
            if (dbCallback != null) {
                dbCallback.callBack(code, imMsgItems);
            }
        });
    }

    // for receiving msg
    public boolean insertDBMsgItem(List<IImModel.MsgItem> msgItems) {
        // Runs on the calling thread and is also used from handler tasks, so it must not be called
        // while another open/close of the helper is expected to stay open. CONFLICT_REPLACE makes
        // a row that collides with a unique constraint replace the stored one rather than fail.
        KLog.debug("MsgItem", "insertDBMsgItem");
        SqlLiteOpenHelper sqLiteOpenHelper = SqlLiteOpenHelper.getInstance();
        synchronized (SqlLiteOpenHelper.lockObj) {
            try {
                sqLiteOpenHelper.open(false);
                if (sqLiteOpenHelper.isOpen()) {
                    // All rows go in one transaction, so a failure partway leaves none of the
                    // batch written.
                    sqLiteOpenHelper.getDb().beginTransaction();
                    // With an empty or null list, the transaction is begun but never marked
                    // successful. endTransaction then rolls back nothing, and the method still
                    // returns true.
                    if (!FP.empty(msgItems)) {
                        for (IImModel.MsgItem item : msgItems) {
                            ContentValues values = getContentValues(item);
                            sqLiteOpenHelper.getDb().insertWithOnConflict("msg_item", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        }
                        sqLiteOpenHelper.getDb().setTransactionSuccessful();
                    }
                }
            } catch (Exception e) {
                KLog.error(TAG, e);
                return false;
            } finally {
                // This finally block runs before the method returns, both on the normal path and
                // after the catch returned false. The transaction is ended before close releases
                // the database.
                if (sqLiteOpenHelper.getDb() != null) {
                    sqLiteOpenHelper.getDb().endTransaction();
                }
                sqLiteOpenHelper.close();
            }
            // true only means no exception was thrown. It is also returned when the helper failed
            // to open and nothing was written.
            return true;
        }
    }

    /**
     * insertDBMsgItem on the database thread; the callback gets whether the rows were written.
     */
    public void insertMsgItems(final List<IImModel.MsgItem> msgItems, @Nullable final DBCallback<Boolean> callBack) {
        // Posts insertDBMsgItem. The existing javadoc describes the callback contract.
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                boolean written = insertDBMsgItem(msgItems);
                if (callBack != null) {
                    callBack.callBack(written ? 200 : -1, written);
                }
            }
        });
    }

    /**
     * Deletes the login user's rows of server message msgId, whatever their type; the callback
     * gets the number of rows deleted.
     */
    public void deleteMsgItemByMsgId(final long msgLoginUid, final long msgId, @Nullable final DBCallback<Integer> callBack) {
        // Deletes by login and server message id, with no transaction and no type filter. result
        // stays 0 when the helper does not open, and the callback still reports 200 in that case.
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                SqlLiteOpenHelper sqLiteOpenHelper = SqlLiteOpenHelper.getInstance();
                int result = 0;
                int code = 200;
                synchronized (SqlLiteOpenHelper.lockObj) {
                    try {
                        sqLiteOpenHelper.open(false);
                        if (sqLiteOpenHelper.isOpen()) {
                            result = sqLiteOpenHelper.getDb().delete(getName(), "msgLoginUid =? and msgId =?",
                                    new String[]{String.valueOf(msgLoginUid), String.valueOf(msgId)});
                        }
                    } catch (Exception e) {
                        KLog.error(TAG, e);
                        code = -1;
                    } finally {
                        sqLiteOpenHelper.close();
                    }
                }
                if (callBack != null) {
                    callBack.callBack(code, result);
                }
            }
        });
    }

    //for sending msg
    public void insertSendMsgItem(final IImModel.MsgItem msgItem, final DBCallback<IImModel.MsgItem> callBack) {
        // Posts insertDBSendMsgItem, which writes a message that is about to be sent so it can
        // appear before the server answers.
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                insertDBSendMsgItem(msgItem, callBack);
            }
        });
    }

    //for sending msg
    private void insertDBSendMsgItem(IImModel.MsgItem msgItem, DBCallback<IImModel.MsgItem> callBack) {
        // Writes one row with CONFLICT_REPLACE inside its own transaction and logs the row id that
        // insertWithOnConflict returns.
        SqlLiteOpenHelper sqLiteOpenHelper = SqlLiteOpenHelper.getInstance();
        synchronized (SqlLiteOpenHelper.lockObj) {
            try {
                sqLiteOpenHelper.open(false);
                if (sqLiteOpenHelper.isOpen()) {
                    sqLiteOpenHelper.getDb().beginTransaction();
                    ContentValues values = getContentValues(msgItem);
                    long insertResult = sqLiteOpenHelper.getDb().insertWithOnConflict("msg_item", null,
                            values, SQLiteDatabase.CONFLICT_REPLACE);
                    KLog.debug(TAG, "insertDBSendMsgItem,msg insert in db! msg item id:" + msgItem.getMsgId() +
                            ",insert result = " + insertResult);
                    sqLiteOpenHelper.getDb().setTransactionSuccessful();
                }
                // The callback gets 200 whenever no exception was thrown, including when the
                // helper did not open and nothing was written. If an exception is thrown, it is
                // logged and the callback is never called.
                if (callBack != null) {
                    callBack.callBack(200, msgItem);
                }
            } catch (Exception e) {
                KLog.error(TAG, e);
            } finally {
                if (sqLiteOpenHelper.getDb() != null) {
                    sqLiteOpenHelper.getDb().endTransaction();
                }
                sqLiteOpenHelper.close();
            }
        }
    }

    //Sql Write
    public void updateSendingMsgToFail(final long msgLoginUid, final DBCallback<Integer> callBack) {
        // Posts updateDBSendingMsgToFail, which marks messages still in the sending state as
        // failed.
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                updateDBSendingMsgToFail(msgLoginUid, callBack);
            }
        });
    }

    //Sql Write
    private void updateDBSendingMsgToFail(final long msgLoginUid, DBCallback<Integer> callBack) {
        // Statuses are stored by their enum ordinal. Every row whose msgStatus equals SENDING's
        // ordinal gets SENDING_FAIL's ordinal, and result holds how many rows changed. The where
        // clause matches on status alone, so rows are changed whatever their msgLoginUid.
        KLog.debug(TAG, "updateDBSendingMsgToFail start");
        SqlLiteOpenHelper sqLiteOpenHelper = SqlLiteOpenHelper.getInstance();
        int result = 0;
        int code = 200;
        synchronized (SqlLiteOpenHelper.lockObj) {
            try {
                sqLiteOpenHelper.open(false);
                if (sqLiteOpenHelper.isOpen()) {
                    SQLiteDatabase db = sqLiteOpenHelper.getDb();
                    db.beginTransaction();
                    ContentValues values = new ContentValues();
                    values.put("msgStatus", IImModel.MsgItem.Status.SENDING_FAIL.ordinal());
                    result = db.update("msg_item", values, "msgStatus = ?", new String[]{
                            String.valueOf(IImModel.MsgItem.Status.SENDING.ordinal())
                    });
                    db.setTransactionSuccessful();
                    // If an exception follows beginTransaction, the finally block ends the
                    // transaction before close() is called.
                    db.endTransaction();
                }
            } catch (Exception e) {
                KLog.error(TAG, e);
                code = -1;
            } finally {
                // The inTransaction check keeps endTransaction from running a second time after
                // the normal path has already ended the transaction.
                if (sqLiteOpenHelper.getDb() != null && sqLiteOpenHelper.getDb().inTransaction()) {
                    sqLiteOpenHelper.getDb().endTransaction();
                }
                sqLiteOpenHelper.close();
            }
        }
        KLog.debug(TAG, "updateDBSendingMsgToFail end,update num:" + result);
        if (callBack != null) {
            callBack.callBack(code, result);
        }
    }

    //Sql Write
    //for sending msg
    private void updateDBSendMsgItem(IImModel.MsgItem msgItemNew, DBCallback<IImModel.MsgItem> callBack) {
        // Finishes a sent message in one transaction. It first deletes any row already carrying
        // the same server msgId for this login. It then overwrites the row found by localMsgId
        // with msgItemNew's values.
        SqlLiteOpenHelper sqLiteOpenHelper = SqlLiteOpenHelper.getInstance();
        int code = 200;
        KLog.debug(TAG, "updateDBSendMsgItem start");
        synchronized (SqlLiteOpenHelper.lockObj) {
            try {
                sqLiteOpenHelper.open(false);
                if (sqLiteOpenHelper.isOpen()) {
                    sqLiteOpenHelper.getDb().beginTransaction();

                    int deleteResult = 0;
                    // A msgId of 0 skips the delete, so a message without a server id only updates
                    // its local row.
                    if (msgItemNew.getMsgId() != 0) {
                        deleteResult = sqLiteOpenHelper.getDb().delete("msg_item", "msgLoginUid =? and msgId = ? ", new String[]{String.valueOf(msgItemNew.getLoginUid()), String.valueOf(msgItemNew.getMsgId())});
                    }

                    ContentValues values = getContentValues(msgItemNew);
                    // The update matches by login and localMsgId and skips rows whose msgType is
                    // -9999. CONFLICT_REPLACE lets the new values displace another row that would
                    // collide on a unique constraint.
                    String where = "msgLoginUid =? and localMsgId =? and msgType !=?";
                    String[] whereArgs = {String.valueOf(msgItemNew.getLoginUid()), String.valueOf(msgItemNew
                            .getLocalMsgId()), String.valueOf(-9999)};
                    long updateResult = sqLiteOpenHelper.getDb().updateWithOnConflict("msg_item", values,
                            where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
                    KLog.debug(TAG, "updateDBSendMsgItem,msg update in db! msg item id: " + msgItemNew.getMsgId() + ", update result: " + updateResult + ", delete result: " + deleteResult);

                    sqLiteOpenHelper.getDb().setTransactionSuccessful();
                }
            } catch (Exception e) {
                KLog.error(TAG, e);
                code = -1;
            } finally {
                if (sqLiteOpenHelper.getDb() != null) {
                    sqLiteOpenHelper.getDb().endTransaction();
                }
                sqLiteOpenHelper.close();
            }
        }
        KLog.debug(TAG, "updateDBSendMsgItem end");
        // The callback always fires once, with 200 or -1 and the item that was passed in; the row
        // is not re-read from the table.
        if (callBack != null) {
            callBack.callBack(code, msgItemNew);
        }
    }

    //Data Reader
    private void getDBMsgItemListByLoginUid(boolean fetchBefore, final long loginUid, final long sessionId, final long msgLocalId, final int pageSize, final DBCallback<Pair<Boolean, List<IImModel.MsgItem>>> callBack) {
        // Reads up to pageSize + 1 rows of one session whose localMsgId lies below the anchor,
        // newest first by msgTime, then _id. fetchBefore true uses <=, so the anchor row itself is
        // included; false uses < and leaves it out.
        KLog.debug("MsgItem", "getDBMsgItemListByLoginUid");
        SqlLiteOpenHelper sqLiteOpenHelper = SqlLiteOpenHelper.getInstance();
        List<IImModel.MsgItem> msgItems = new ArrayList<>();
        synchronized (SqlLiteOpenHelper.lockObj) {
            Cursor cursor = null;
            try {
                sqLiteOpenHelper.open(true);
                if (sqLiteOpenHelper.isOpen()) {
                    String symbol = fetchBefore ? "<=" : "<";
                    // The values are longs and an int concatenated into the SQL, so no bind
                    // arguments are needed. Ties in msgTime are broken by _id so that paging is
                    // repeatable.
                    String selection = "select * from msg_item where msgLoginUid = " + String.valueOf(loginUid) + " and sessionId =" + String.valueOf(sessionId) + " and localMsgId" + symbol + String.valueOf(msgLocalId) + " order by msgTime desc,_id desc limit " + (pageSize + 1);
                    cursor = sqLiteOpenHelper.getDb().rawQuery(selection, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            IImModel.MsgItem msgItem = getFilledInstance(cursor);
                            ListUtils.add(msgItems, msgItem);
                            cursor.moveToNext();
                        }
                    }
                    if (callBack != null) {
                        // Reversing turns the newest-first query result into oldest-first display
                        // order. After the reversal the surplus row sits at index 0.
                        Collections.reverse(msgItems);
                        if (!FP.empty(msgItems)) {
                            boolean hasMoreData;
                            // The limit and this check both use pageSize. Example:
                            // pageSize 40 fetches up to 41 rows; 41 rows means more data, and the
                            // oldest row (index 0) is dropped to return 40.
                            if (msgItems.size() < pageSize + 1) {
                                hasMoreData = false;
                            } else {
                                ListUtils.remove(msgItems, 0);
                                hasMoreData = true;
                            }
                            callBack.callBack(200, new Pair<Boolean, List<IImModel.MsgItem>>(hasMoreData, msgItems));
                        } else {
                            // No rows gives hasMoreData false and an empty, non-null list.
                            callBack.callBack(200, new Pair<Boolean, List<IImModel.MsgItem>>(false, msgItems));
                        }
                    }
                }
            } catch (Exception e) {
                KLog.error(TAG, e);
                // On failure the callback gets -1 with false and a fresh empty list, so callers
                // can always read pair.second.
                if (callBack != null) {
                    callBack.callBack(-1, new Pair<Boolean, List<IImModel.MsgItem>>(false, new ArrayList<IImModel.MsgItem>()));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                sqLiteOpenHelper.close();
            }
        }
    }

    private void getDBMsgItemListByPage(final long loginUid, final long sessionId, final int startPage, final int pageSize,
                                        String orderBy, final DBCallback<Pair<Boolean, List<IImModel.MsgItem>>> callBack) {
        KLog.debug(TAG, "getDBMsgItemListByLoginUid");
        SqlLiteOpenHelper sqLiteOpenHelper = SqlLiteOpenHelper.getInstance();
        List<IImModel.MsgItem> msgItems = new ArrayList<>();
        synchronized (SqlLiteOpenHelper.lockObj) {
            Cursor cursor = null;
            try {
                sqLiteOpenHelper.open(true);
                if (sqLiteOpenHelper.isOpen()) {
                    StringBuilder selectionBuilder = new StringBuilder();
                    // The offset is pageSize * startPage, and one extra row is fetched. Example:
                    // startPage 2 with pageSize 40 skips 80 rows and reads up to 41. With "asc",
                    // msgTime ascends while ties still fall back to _id descending.
                    selectionBuilder.append("select * from msg_item where msgLoginUid = ")
                            .append(loginUid)
                            .append(" and sessionId =")
                            .append(sessionId)
                            .append(" order by msgTime ")
                            .append(ORDER_ASC.equalsIgnoreCase(orderBy) ? ORDER_ASC : ORDER_DESC).append(",_id desc limit ")
                            .append(pageSize + 1)
                            .append(" offset ")
                            .append(pageSize * startPage);
                    String selection = selectionBuilder.toString();
                    cursor = sqLiteOpenHelper.getDb().rawQuery(selection, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            IImModel.MsgItem msgItem = getFilledInstance(cursor);
                            ListUtils.add(msgItems, msgItem);
                            cursor.moveToNext();
                        }
                    }
                    if (callBack != null) {
                        // The early return still passes through finally, so the cursor and helper
                        // are closed. The size log below is skipped in this case.
                        if (FP.empty(msgItems)) {
                            callBack.callBack(200, new Pair<>(false, msgItems));
                            return;
                        }

                        boolean hasMoreData;
                        // Here the surplus row is the last one in query order, so it is removed
                        // from the end instead of the front. As above, the check uses pageSize.
                        if (msgItems.size() < pageSize + 1) {
                            hasMoreData = false;
                        } else {
                            ListUtils.remove(msgItems, msgItems.size() - 1);
                            hasMoreData = true;
                        }
                        callBack.callBack(200, new Pair<>(hasMoreData, msgItems));
                    }

                    KLog.info(TAG, "getDBMsgItemListByPage size:%s", ListUtils.size(msgItems));
                }
            } catch (Exception e) {
                KLog.error(TAG, e);
                if (callBack != null) {
                    callBack.callBack(-1, new Pair<Boolean, List<IImModel.MsgItem>>(false, new ArrayList<IImModel.MsgItem>()));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                sqLiteOpenHelper.close();
            }
        }
    }


    //Sql Read
    public void getDBMsgItemById(final long loginUid, final long remoteMsgId, DBCallback<IImModel.MsgItem> callBack) {
        // This method is public and does not post to the handler. It runs on the caller's thread
        // under the lock, and it is reached synchronously from within handler callbacks.
        KLog.debug(TAG, "getDBMsgItemById");
        SqlLiteOpenHelper sqLiteOpenHelper = SqlLiteOpenHelper.getInstance();
        Cursor cursor = null;
        IImModel.MsgItem result = null;
        synchronized (SqlLiteOpenHelper.lockObj) {
            try {
                sqLiteOpenHelper.open(true);
                if (sqLiteOpenHelper.isOpen()) {
                    sqLiteOpenHelper.open(true);
                    String where = "msgLoginUid =? and msgId =?";
                    String[] whereArgs = {String.valueOf(loginUid), String.valueOf(remoteMsgId)};
                    cursor = sqLiteOpenHelper.getDb().query("msg_item", null, where, whereArgs, null, null, null);
                    // Several rows may share a msgId (for example a message and a type-99 row).
                    // Only the first row the cursor returns is used.
                    if (cursor != null && cursor.moveToFirst()) {
                        result = getFilledInstance(cursor);
                    }
                }
            } catch (Exception e) {
                KLog.error(TAG, e);
                // On failure the callback fires once with -1 and null.
                if (callBack != null) {
                    callBack.callBack(-1, null);
                }
                return;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                sqLiteOpenHelper.close();
            }
        }
        // A successful read reports 200 even when no row matched, in which case result is null.
        if (callBack != null) {
            callBack.callBack(200, result);
        }
    }

    //Sql Write
    public void deleteMsgItemByRcvUid(final long loginUid, final long remoteSessionId, DBCallback<Integer> callBack) {
        // Posts deleteDBMsgItemByRcvUid, which removes every row of one session for the login.
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                deleteDBMsgItemByRcvUid(loginUid, remoteSessionId, callBack);
            }
        });

    }

    //Sql Write
    public void deleteRemoveMsgItemByMsgId(long msgLoginUid, long msgId, DBCallback<Integer> callBack) {
        // Posts deleteDBRevokeMsgItem. Only type-99 rows with this msgId are removed, unlike
        // deleteMsgItemByMsgId.
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                deleteDBRevokeMsgItem(msgLoginUid, msgId, callBack);
            }
        });
    }

    //Sql Write
    public void deleteTipMsgItemByLocalId(long msgLoginUid, long msgLocalId, DBCallback<Integer> callBack) {
        // Posts deleteDBTipMsgItem, which removes -9999-typed rows by local id.
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                deleteDBTipMsgItem(msgLoginUid, msgLocalId, callBack);
            }
        });
    }

    //Sql Write
    private void deleteDBRevokeMsgItem(long msgLoginUid, long msgId, DBCallback<Integer> callBack) {
        // Deletes in a transaction the rows that match login, server msgId and msgType 99, and
        // reports the count. The finally block ends the transaction only if the normal path did
        // not.
        SqlLiteOpenHelper sqLiteOpenHelper = SqlLiteOpenHelper.getInstance();
        int result = 0;
        int code = 200;
        KLog.debug(TAG, "deleteDBRevokeMsgItem start");
        synchronized (SqlLiteOpenHelper.lockObj) {
            try {
                sqLiteOpenHelper.open(false);
                if (sqLiteOpenHelper.isOpen()) {
                    SQLiteDatabase db = sqLiteOpenHelper.getDb();
                    db.beginTransaction();
                    String where = "msgLoginUid =? and msgId =? and msgType =?";
                    String[] whereArgs = {String.valueOf(msgLoginUid), String.valueOf(msgId), String.valueOf
                            (99)};
                    result = db.delete(getName(), where, whereArgs);
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            } catch (Exception e) {
                KLog.error(TAG, e);
                code = -1;
            } finally {
                if (sqLiteOpenHelper.getDb() != null && sqLiteOpenHelper.getDb().inTransaction()) {
                    sqLiteOpenHelper.getDb().endTransaction();
                }
                sqLiteOpenHelper.close();
            }
        }
        KLog.debug(TAG, "deleteDBRevokeMsgItem end");
        if (callBack != null) {
            callBack.callBack(code, result);
        }
    }

    //Sql Write
    private void deleteDBTipMsgItem(long msgLoginUid, long msgLocalId, DBCallback<Integer> callBack) {
        // Same pattern as deleteDBRevokeMsgItem, but the rows are matched by localMsgId and
        // msgType -9999 instead of by server msgId.
        SqlLiteOpenHelper sqLiteOpenHelper = SqlLiteOpenHelper.getInstance();
        int result = 0;
        int code = 200;
        KLog.debug(TAG, "deleteDBTipMsgItem start");
        synchronized (SqlLiteOpenHelper.lockObj) {
            try {
                sqLiteOpenHelper.open(false);
                if (sqLiteOpenHelper.isOpen()) {
                    SQLiteDatabase db = sqLiteOpenHelper.getDb();
                    db.beginTransaction();
                    String where = "msgLoginUid =? and localMsgId =? and msgType =?";
                    String[] whereArgs = {String.valueOf(msgLoginUid), String.valueOf(msgLocalId), String.valueOf(-9999)};
                    result = db.delete(getName(), where, whereArgs);
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            } catch (Exception e) {
                KLog.error(TAG, e);
                code = -1;
            } finally {
                if (sqLiteOpenHelper.getDb() != null && sqLiteOpenHelper.getDb().inTransaction()) {
                    sqLiteOpenHelper.getDb().endTransaction();
                }
                sqLiteOpenHelper.close();
            }
        }
        KLog.debug(TAG, "deleteDBTipMsgItem end");
        if (callBack != null) {
            callBack.callBack(code, result);
        }
    }

    private void deleteDBMsgItemByRcvUid(final long loginUid, final long remoteSessionId, DBCallback<Integer> callBack) {
        // All rows of the session are deleted in one transaction. The callback receives the number
        // removed, or -1 when an exception is caught.
        SqlLiteOpenHelper sqLiteOpenHelper = SqlLiteOpenHelper.getInstance();
        int result = 0;
        int code = 200;
        KLog.debug(TAG, "deleteDBMsgItemByRcvUid start" + " sessionId = " + remoteSessionId);
        synchronized (SqlLiteOpenHelper.lockObj) {
            // open runs outside the try, so an exception thrown from open is not caught here and
            // the callback is not called.
            sqLiteOpenHelper.open(false);
            SQLiteDatabase db = sqLiteOpenHelper.getDb();
            try {
                if (db != null && sqLiteOpenHelper.isOpen()) {
                    db.beginTransaction();
                    String where = "msgLoginUid =? and sessionId =?";
                    String[] whereArgs = {String.valueOf(loginUid), String.valueOf(remoteSessionId)};
                    result = db.delete(getName(), where, whereArgs);
                    db.setTransactionSuccessful();
                }
            } catch (Exception e) {
                KLog.error(TAG, e);
                code = -1;
            } finally {
                // A non-null db has endTransaction called whether or not setTransactionSuccessful
                // ran. Without that mark the delete is rolled back.
                if (db != null) {
                    db.endTransaction();
                }
                sqLiteOpenHelper.close();
            }
        }
        KLog.debug(TAG, "deleteDBMsgItemByRcvUid end," + "delete num:" + result);
        if (callBack != null) {
            callBack.callBack(code, result);
        }
    }

    /**
     * Builds a new map of model items per session using MsgItemConverter with the given login uid
     * and the session key. Sessions with missing or empty lists are left out of the result.
     */
    private Map<Long, List<IImModel.MsgItem>> changeServerMsgToModelMsg(long loginUid, Map<Long,
            List<MsgItem>> serverMsgMap) {
        Map<Long, List<IImModel.MsgItem>> resultMap = new HashMap<>();
        Iterator iterator = CollectionUtils.iterator(MapUtils.keySet(serverMsgMap));
        while (iterator.hasNext()) {
            long sessionId = (long) iterator.next();
            List<MsgItem> serverMsgList = MapUtils.get(serverMsgMap, sessionId, new ArrayList<MsgItem>());
            // Iterating over a copy of the list means changes made elsewhere to the caller's map
            // lists during conversion cannot disturb this loop.
            serverMsgList = new ArrayList<>(serverMsgList);
            if (!FP.empty(serverMsgList)) {
                List<IImModel.MsgItem> imMsgItems = new ArrayList<IImModel.MsgItem>(serverMsgList.size());
                for (MsgItem msgItem : serverMsgList) {
                    ListUtils.add(imMsgItems, MsgItemConverter.convertToMsgItem(loginUid, sessionId, msgItem));
                }
                MapUtils.put(resultMap, sessionId, imMsgItems);
            }
        }
        return resultMap;
    }

    //Sql Query
    @NonNull
    private List<IImModel.MsgItem> queryDBMsgItemBy(final long loginUid, Map<Long, ? extends List<MsgItem>>
            serverMsgListMap) {
        // Returns the stored rows whose msgId appears in the incoming batch, for each session. If
        // opening or querying throws outside the per-batch catch, an empty list is returned and
        // any partial results are discarded.
        SqlLiteOpenHelper sqLiteOpenHelper = SqlLiteOpenHelper.getInstance();
        List<IImModel.MsgItem> msgs = new ArrayList<>();
        synchronized (SqlLiteOpenHelper.lockObj) {
            try {
                sqLiteOpenHelper.open(false);
                if (sqLiteOpenHelper.isOpen()) {
                    for (Map.Entry<Long, ? extends List<MsgItem>> entry : MapUtils.entrySet(serverMsgListMap)) {
                        Long sessionId = entry.getKey();
                        // Ids become strings because SQLiteDatabase.query binds selection
                        // arguments as strings.
                        List<String> msgIds = CollectionsKt.map(entry.getValue(), item -> String.valueOf(item.lMsgId));
                        // query in batches of at most 900 msg ids
                        int offset = 0;
                        while (true) {
                            // Each statement binds at most 902 arguments (900 ids plus uid and
                            // session), which stays under the 999-parameter limit of older SQLite
                            // builds. Example: 2000 ids run as slices 0–900, 900–1800 and
                            // 1800–2000, and the loop breaks once nextOffset reaches 2000.
                            int nextOffset = Math.min(msgIds.size(), offset + 900);
                            List<String> msgIdsSubList = ListUtils.subListCopy(msgIds, offset, nextOffset, new ArrayList<>());
                            List<String> conditions = new ArrayList<>(msgIdsSubList.size() + 2);
                            ListUtils.add(conditions, String.valueOf(loginUid));
                            ListUtils.add(conditions, String.valueOf(sessionId));
                            ListUtils.addAll(conditions, msgIdsSubList, false);
                            String[] queryArgs = ListUtils.toArray(
                                    conditions,
                                    new String[0],
                                    new String[0]);
                            String selection =
                                    "msgLoginUid = ? and sessionId = ? and msgId in (" +
                                            makePlaceholders(msgIdsSubList.size()) +
                                            ")";
                            // try-with-resources closes each cursor. The inner catch logs a failed
                            // slice and moves on to the next, so one bad slice drops only its own
                            // rows.
                            try (Cursor cursor = sqLiteOpenHelper.getDb().query(
                                    "msg_item", null, selection, queryArgs, null, null, null)) {
                                while (cursor != null && cursor.moveToNext()) {
                                    IImModel.MsgItem msgItem = getFilledInstance(cursor);
                                    ListUtils.add(msgs, msgItem);
                                }
                            } catch (Exception e) {
                                KLog.error(TAG, e);
                            }
                            if (nextOffset >= msgIds.size()) {
                                break;
                            }
                            offset = nextOffset;
                        }
                    }
                }
            } catch (Exception e) {
                KLog.error(TAG, e);
                return new ArrayList<>();
            } finally {
                sqLiteOpenHelper.close();
            }
        }
        return msgs;
    }

    /**
     * Builds the comma-separated ? list for an IN clause. Example: len 3 gives "?,?,?", and the
     * builder capacity 3*2-1 = 5 matches that length exactly. len below 1 gives the empty string.
     */
    private String makePlaceholders(int len) {
        if (len < 1) {
            return "";
        } else {
            final StringBuilder sb = new StringBuilder(len * 2 - 1);
            sb.append("?");
            for (int i = 1; i < len; i++) {
                sb.append(",?");
            }
            return sb.toString();
        }
    }


    //sql write
    public void updateDBMsgItem(final long loginUid, final List<IImModel.MsgItem> serverMsgList,
                                @Nullable final DBCallback<List<IImModel.MsgItem>> callBack) {
        // Posts the batch update. The callback receives the same list it was given, together with
        // 200 or -1.
        SqlLiteOpenHelper.getInstance().getHandler().post(() -> {
            int code = updateDBMsgItem(loginUid, serverMsgList) ? 200 : -1;
            if (callBack != null) {
                callBack.callBack(code, serverMsgList);
            }
        });
    }

    //sql write
    private boolean updateDBMsgItem(final long loginUid, List<IImModel.MsgItem> serverMsgList) {
        // Updates each item by login, msgId and sessionId inside one transaction. It returns true
        // when no exception occurred, even if no row matched or the list was empty.
        KLog.debug(TAG, "updateDBMsgItem");
        SqlLiteOpenHelper sqLiteOpenHelper = SqlLiteOpenHelper.getInstance();
        synchronized (SqlLiteOpenHelper.lockObj) {
            try {
                sqLiteOpenHelper.open(false);
                if (sqLiteOpenHelper.isOpen()) {
                    sqLiteOpenHelper.getDb().beginTransaction();
                    if (!FP.empty(serverMsgList)) {
                        for (IImModel.MsgItem msgItem : serverMsgList) {
                            ContentValues values = getContentValues(msgItem);
                            // The login uid comes from the parameter, not from msgItem, so the
                            // caller decides which user's rows are changed.
                            String where = "msgLoginUid=? and msgId=? and sessionId=?";
                            String[] whereArgs = new String[]{String.valueOf(loginUid), String.valueOf(msgItem
                                    .getMsgId()), String.valueOf(msgItem.getSessionId())};
                            sqLiteOpenHelper.getDb().updateWithOnConflict("msg_item", values, where,
                                    whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
                        }
                        sqLiteOpenHelper.getDb().setTransactionSuccessful();
                    }
                }
            } catch (Exception e) {
                KLog.error(TAG, e);
                return false;
            } finally {
                if (sqLiteOpenHelper.getDb() != null) {
                    sqLiteOpenHelper.getDb().endTransaction();
                }
                sqLiteOpenHelper.close();
            }
            return true;
        }
    }

    /**
     * Splits the converted items by whether ListUtils.contains finds them among the stored rows.
     * Unseen items are inserted and seen items are updated, each group in its own transaction, and
     * the returned booleans are ignored.
     */
    private void insertOrUpdateDBMsgItem(List<IImModel.MsgItem> serverMsgList, Map<Long, List<IImModel.MsgItem>>
            modelMsgMap, final long loginUid) {
        List<IImModel.MsgItem> insertMsgList = new ArrayList<>();
        List<IImModel.MsgItem> updateMsgList = new ArrayList<>();
        Iterator iterator = CollectionUtils.iterator(MapUtils.keySet(modelMsgMap));
        while (iterator.hasNext()) {
            long sessionId = (long) iterator.next();
            List<IImModel.MsgItem> modelMsgList = MapUtils.get(modelMsgMap, sessionId, null);
            if (!FP.empty(modelMsgList)) {
                for (IImModel.MsgItem modelMsg : modelMsgList) {
                    if (!ListUtils.contains(serverMsgList, modelMsg)) {
                        ListUtils.add(insertMsgList, modelMsg);
                    } else {
                        ListUtils.add(updateMsgList, modelMsg);
                    }
                }
            }
        }
        // Empty groups are skipped, so no transaction is opened for them.
        if (!FP.empty(insertMsgList)) {
            insertDBMsgItem(insertMsgList);
        }
        if (!FP.empty(updateMsgList)) {
            updateDBMsgItem(loginUid, updateMsgList);
        }
    }

    /**
     * Session id whose incoming items logIfDebuggable dumps.
     */
    private static final long AV_SID = 1860462485l;

    /**
     * Only in debuggable builds: if the batch holds items for AV_SID, each one's payload is parsed
     * as MsgMomNotifyType and logged. The map is not changed.
     */
    private void logIfDebuggable(Map<Long, List<IImModel.MsgItem>> modelMsgMap) {
        if (ArkValue.debuggable()) {
            if (!FP.empty(modelMsgMap) && !FP.empty(MapUtils.get(modelMsgMap, AV_SID, null))) {
                List<IImModel.MsgItem> list = MapUtils.get(modelMsgMap, AV_SID, new ArrayList<>());
                for (IImModel.MsgItem item : list) {
                    MsgMomNotifyType msg = WupHelper.parseJce(item.getDatas(), new MsgMomNotifyType());
                    KLog.debug(TAG, "logIfDebuggable, item:%s", msg);
                }
            }
        }
    }

    /**
     * Posts countDB, so the callback arrives on the database handler thread.
     */
    public void count(final long loginUid, final long sessionId, @Nullable DBCallback<Integer> callback) {
        SqlLiteOpenHelper.getInstance().getHandler().post(
                () -> countDB(loginUid, sessionId, callback)
        );
    }

    /**
     * Public and synchronous. It counts the login's rows in one session with a bound count(*)
     * query. If the helper does not open, the callback still gets 200 with count 0.
     */
    public void countDB(long loginUid, long sessionId, @Nullable DBCallback<Integer> callback) {
        SqlLiteOpenHelper helper = SqlLiteOpenHelper.getInstance();
        int count = 0;
        synchronized (SqlLiteOpenHelper.lockObj) {
            Cursor cursor = null;
            try {
                helper.open(true);
                if (helper.isOpen()) {
                    helper.open(true);
                    String selection = "select count(*) from msg_item where msgLoginUid = ? and sessionId = ?";
                    String[] selectionArgs = new String[]{String.valueOf(loginUid), String.valueOf(sessionId)};
                    cursor = helper.getDb().rawQuery(selection, selectionArgs);
                    // count(*) always returns exactly one row, so the result of moveToFirst is not
                    // checked before getInt(0).
                    cursor.moveToFirst();
                    count = cursor.getInt(0);
                }
            } catch (Exception e) {
                KLog.error(TAG, e);
                if (callback != null) {
                    // On failure the callback fires once with -1 and 0.
                    callback.callBack(-1, 0);
                }
                return;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                helper.close();
            }
        }
        if (callback != null) {
            callback.callBack(200, count);
        }
    }
}
