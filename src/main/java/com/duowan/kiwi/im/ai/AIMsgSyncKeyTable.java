/*
 * SQLite table holding one sync key and completion flag per login uid, used to resume incremental
 * message sync. The public read and write methods post their work to the handler of
 * SqlLiteOpenHelper. Each operation runs under SqlLiteOpenHelper.lockObj and opens and closes the
 * helper around itself. A write is an upsert: it queries by uid, then updates the row or inserts
 * one. getContentValues and getFilledInstance convert between MsgSyncInfo and rows.
 */
package com.duowan.kiwi.im.ai;

import android.content.ContentValues;
import android.database.Cursor;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.core.BaseITable;
import com.duowan.kiwi.im.db.core.SqlLiteOpenHelper;
import com.duowan.kiwi.im.db.table.DBCallback;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

public class AIMsgSyncKeyTable extends BaseITable<IImModel.MsgSyncInfo> {
    public static final String DB_TABLE_MSG_SYNC_KEY = "ai_msg_sync_key";
    public static final String KEY_IS_OVER = "isOver";
    public static final String KEY_LOGIN_UID = "loginUid";
    public static final String KET_SNC_KEY = "syncKey";

    /**
     * Created lazily by getsInstance; the synchronized accessor lets only the first caller create
     * it.
     */
    public static AIMsgSyncKeyTable sInstance;

    public synchronized static AIMsgSyncKeyTable getsInstance() {
        if (sInstance == null) {
            sInstance = new AIMsgSyncKeyTable();
        }
        return sInstance;
    }

    /**
     * Exceptions are logged and swallowed, so a failed write leaves the earlier row and the caller
     * is not told.
     */
    private void updateDBSyncKeyInfo(final IImModel.MsgSyncInfo msgSyncInfo) {
        if (ArkValue.debuggable()) {
            KLog.debug("MsgItem", "updateDBSyncKeyInfo");
        }
        Cursor cursor = null;
        SqlLiteOpenHelper dbSqlHelper = SqlLiteOpenHelper.getInstance();
        // Every database access in this class holds lockObj, so its open, query, write and close
        // steps do not interleave with other code holding the same lock.
        synchronized (SqlLiteOpenHelper.lockObj) {
            try {
                dbSqlHelper.open(false);
                if (dbSqlHelper.isOpen()) {
                    cursor = dbSqlHelper.getDb().query(getName(), getColumn(), KEY_LOGIN_UID + " =?", new String[]{String.valueOf(msgSyncInfo.getLoginUid())}, null, null, null, null);
                    // A row that already exists for the uid is updated in place; otherwise a new
                    // one is inserted.
                    if (cursor != null && cursor.moveToFirst()) {
                        dbSqlHelper.getDb().update(getName(), getContentValues(msgSyncInfo), KEY_LOGIN_UID + " =?", new String[]{String.valueOf(msgSyncInfo.getLoginUid())});
                    } else {
                        dbSqlHelper.getDb().insert(getName(), null, getContentValues(msgSyncInfo));
                    }
                }
            } catch (Exception e) {
                KLog.error("MsgSyncKeyTable", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                dbSqlHelper.close();
            }
        }
    }


    /**
     * Used both as the query projection and for the column lookups in getFilledInstance.
     */
    public String[] getColumn() {
        return new String[]{KET_SNC_KEY, KEY_LOGIN_UID,KEY_IS_OVER};
    }

    public void getDBSyncKeyInfo(final long loginUid, final DBCallback<List<IImModel.MsgSyncInfo>> callback) {
        if (ArkValue.debuggable())
            KLog.debug("MsgItem", "getDBSyncKeyInfo");

        SqlLiteOpenHelper dbSqlHelper = SqlLiteOpenHelper.getInstance();
        // Reads run on the helper's handler thread, and the callback is invoked on that same
        // thread.
        dbSqlHelper.getHandler().post(new Runnable() {
            @Override
            public void run() {
                List<IImModel.MsgSyncInfo> msgSyncInfoList = getDBSyncKeyInfo(loginUid);
                // The list is empty when there is no row for the uid or the query threw.
                callback.callBack(200, msgSyncInfoList);
            }
        });
    }

    @Override
    public String getName() {
        return DB_TABLE_MSG_SYNC_KEY;
    }


    public void updateSyncInfo(final IImModel.MsgSyncInfo syncInfo) {
        if (ArkValue.debuggable()) {
            KLog.debug("MsgItem", "updateSyncInfo");
        }
        SqlLiteOpenHelper dbSqlHelper = SqlLiteOpenHelper.getInstance();
        dbSqlHelper.getHandler().post(new Runnable() {
            @Override
            public void run() {
                updateDBSyncKeyInfo(syncInfo);
            }
        });
    }

    @Override
    public String getTableString() {
        // loginUid is the primary key, so each account has at most one row and the upsert above
        // depends on that.
        return "CREATE TABLE IF NOT EXISTS " +  DB_TABLE_MSG_SYNC_KEY + " (" +
                KET_SNC_KEY + " TEXT ," +
                KEY_IS_OVER + " INTEGER," +
                KEY_LOGIN_UID + " LONG primary key" +
                ")";

    }

    @Override
    public void updateTable(IImModel.MsgSyncInfo entity) {

    }


    @Override
    public ContentValues getContentValues(IImModel.MsgSyncInfo msgSyncInfo) {
        ContentValues values = new ContentValues();
        if (msgSyncInfo.getDbId() != null)
            values.put("_id", msgSyncInfo.getDbId());
        // A null key is left out, so an update keeps the stored key and an insert leaves the
        // column NULL.
        if (msgSyncInfo.getMsgSyncKey() != null)
            values.put(KET_SNC_KEY, msgSyncInfo.getMsgSyncKey());
        // The boolean is stored as an integer that getFilledInstance reads back.
        values.put(KEY_IS_OVER, msgSyncInfo.isOver());
        values.put(KEY_LOGIN_UID, msgSyncInfo.getLoginUid());
        return values;
    }

    @Override
    public IImModel.MsgSyncInfo getFilledInstance(Cursor cursor) {
        IImModel.MsgSyncInfo msgSyncInfo = new IImModel.MsgSyncInfo();
        msgSyncInfo.setMsgSyncKey(cursor.getString(cursor.getColumnIndex(KET_SNC_KEY)));
        msgSyncInfo.setLoginUid(cursor.getLong(cursor.getColumnIndex(KEY_LOGIN_UID)));
        // Any non-zero stored value is read as true.
        msgSyncInfo.setOver(cursor.getInt(cursor.getColumnIndex(KEY_IS_OVER)) == 0 ? false : true);
        return msgSyncInfo;
    }

    /**
     * Synchronous read for the handler thread; at most the first matching row is returned.
     */
    private List<IImModel.MsgSyncInfo> getDBSyncKeyInfo(long loginUid) {
        List<IImModel.MsgSyncInfo> msgSyncInfoList = new ArrayList<>();
        if (ArkValue.debuggable()) {
            KLog.debug("MsgItem", "getDBSyncKeyInfo");
        }
        SqlLiteOpenHelper dbSqlHelper = SqlLiteOpenHelper.getInstance();
        Cursor cursor = null;
        synchronized (SqlLiteOpenHelper.lockObj) {
            try {
                dbSqlHelper.open(true);
                if (dbSqlHelper.isOpen()) {
                    // The first argument makes this a distinct query, and the uid is passed as a
                    // bound selection argument.
                    cursor = dbSqlHelper.getDb().query(true
                            , getName()
                            , getColumn()
                            , KEY_LOGIN_UID + "=?"
                            , new String[]{String.valueOf(loginUid)}
                            , null
                            , null
                            , null
                            , null);
                    if (cursor != null && cursor.moveToFirst()) {
                        IImModel.MsgSyncInfo msgSyncInfo = getFilledInstance(cursor);
                        ListUtils.add(msgSyncInfoList, msgSyncInfo);
                    }
                }
            } catch (Exception e) {
                KLog.error("MsgSyncKeyTable", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                dbSqlHelper.close();
            }
        }
        return msgSyncInfoList;
    }
}
