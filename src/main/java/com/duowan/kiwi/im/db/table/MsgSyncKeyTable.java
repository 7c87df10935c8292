/*
 * Stores, per login uid, the message sync key and whether pulling has finished, in the
 * msg_sync_key table. Callers use the shared instance from getsInstance and its two public
 * methods, which post their work to the SqlLiteOpenHelper handler. The private helpers then run on
 * that handler's thread under SqlLiteOpenHelper.lockObj: they open the database, query by uid, and
 * close it again. Reads deliver their result through DBCallback, while writes are fire-and-forget
 * and either insert or update, depending on whether a row already exists.
 */
package com.duowan.kiwi.im.db.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.core.BaseITable;
import com.duowan.kiwi.im.db.core.SqlLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

/**
 * @FileName MsgSyncKeyTable
 * @<p> 同步key缓存
 */
public class MsgSyncKeyTable extends BaseITable<IImModel.MsgSyncInfo> {

    //数据库表
    public static final String DB_TABLE_MSG_SYNC_KEY = "msg_sync_key";
    public static final String KEY_LOGIN_UID = "loginUid";
    //是否拉取完成
    public static final String KEY_IS_OVER = "isOver";
    //同步key
    public static final String KET_SNC_KEY = "syncKey";

    //单例数据库操作
    public static MsgSyncKeyTable sInstance;

    /**
     * Lazily creates the shared instance; being synchronized, two threads calling it first cannot
     * both construct one.
     */
    public static synchronized MsgSyncKeyTable getsInstance() {
        if(sInstance == null) {
            sInstance = new MsgSyncKeyTable();
        }
        return sInstance;
    }

    @Override
    public String getName() {
        return DB_TABLE_MSG_SYNC_KEY;
    }

    @Override
    public String getTableString() {
        // loginUid is the primary key, so each account has at most one sync row; this is what lets
        // the read path take only the first cursor row.
        return "CREATE TABLE IF NOT EXISTS msg_sync_key (syncKey TEXT ,isOver INTEGER,loginUid LONG primary key)";
    }

    @Override
    public void updateTable(IImModel.MsgSyncInfo o) {

    }

    public String[] getColumn() {
        return new String[]{KET_SNC_KEY,KEY_LOGIN_UID,KEY_IS_OVER};
    }

    /**
     * Returns at once. The query runs later on the helper's handler thread, and callback is
     * invoked on that thread, not the caller's. The code passed is always RESPONSE_OK; a failed
     * query shows up only as an empty list.
     */
    public void getDBSyncKeyInfo(final long loginUid, final DBCallback<List<IImModel.MsgSyncInfo>> callback) {
        if(ArkValue.debuggable()) {
            KLog.debug("MsgItem","getDBSyncKeyInfo");
        }
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                List<IImModel.MsgSyncInfo> infoList = getDBSyncKeyInfo(loginUid);
                callback.callBack(DBCallback.RESPONSE_OK, infoList);
            }
        });
    }

    /**
     * Runs the upsert on the same handler as reads, so it is queued with other work posted there
     * rather than touching the database on the caller's thread.
     */
    public void updateSyncInfo(final IImModel.MsgSyncInfo info) {
        if(ArkValue.debuggable()) {
            KLog.debug("MsgItem","updateSyncInfo");
        }
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                updateDBSyncKeyInfo(info);
            }
        });
    }

    @Override
    public ContentValues getContentValues(IImModel.MsgSyncInfo o) {
        ContentValues values = new ContentValues();
        if(o.getDbId() != null) {
            values.put("_id", o.getDbId());
        }
        // A null sync key is left out, so an update keeps the previously stored key instead of
        // clearing it, while an insert stores NULL.
        if(o.getMsgSyncKey() != null) {
            values.put(KET_SNC_KEY, o.getMsgSyncKey());
        }
        // isOver is put as a boolean and stored as 1 or 0; getFilledInstance turns any nonzero
        // value back into true.
        values.put(KEY_IS_OVER, o.isOver());
        values.put(KEY_LOGIN_UID,o.getLoginUid());
        return values;
    }

    @Override
    public IImModel.MsgSyncInfo getFilledInstance(Cursor cursor) {
        IImModel.MsgSyncInfo info = new IImModel.MsgSyncInfo();
        info.setMsgSyncKey(cursor.getString(cursor.getColumnIndex(KET_SNC_KEY)));
        info.setLoginUid(cursor.getLong(cursor.getColumnIndex(KEY_LOGIN_UID)));
        info.setOver((cursor.getInt(cursor.getColumnIndex(KEY_IS_OVER)) != 0));
        return info;
    }

    /**
     * 从本地数据库中查找登录用户的同步key信息
     * @param loginUid 用户id
     */
    private List<IImModel.MsgSyncInfo> getDBSyncKeyInfo(long loginUid) {
        if(ArkValue.debuggable()) {
            KLog.debug("MsgItem","getDBSyncKeyInfo");
        }
        SqlLiteOpenHelper openHelper = SqlLiteOpenHelper.getInstance();
        Cursor cursor = null;
        List<IImModel.MsgSyncInfo> infoList = new ArrayList<>();
        // Holding lockObj across open, query and close stops other code that locks the same object
        // from opening or closing the shared helper mid-query.
        synchronized (SqlLiteOpenHelper.lockObj) {
            try {
                openHelper.open(true);
                if(openHelper.isOpen()) {
                    // Distinct query filtered by uid. Only the first row is read, so infoList
                    // holds zero or one entry; for example, a uid that was never saved yields an
                    // empty list.
                    cursor = openHelper.getDb().query(true,DB_TABLE_MSG_SYNC_KEY,getColumn(),
                            KEY_LOGIN_UID + "=?",new String[]{String.valueOf(loginUid)},
                            null, null,null, null);
                    if(cursor != null && cursor.moveToFirst()) {
                        IImModel.MsgSyncInfo model = getFilledInstance(cursor);
                        ListUtils.add(infoList,model);
                    }
                }
            }catch (Exception e) {
                // A failure is logged and the list is returned as built so far; the finally block
                // closes the cursor, then the helper, on every path.
                KLog.error("MsgSyncKeyTable",e);
            }finally {
                if(cursor != null) {
                    cursor.close();
                }
                openHelper.close();
            }
        }
        return infoList;
    }

    private void updateDBSyncKeyInfo(IImModel.MsgSyncInfo info) {
        if(ArkValue.debuggable()) {
            KLog.debug("MsgItem","updateDBSyncKeyInfo");
        }
        SqlLiteOpenHelper openHelper = SqlLiteOpenHelper.getInstance();
        Cursor cursor = null;
        synchronized (SqlLiteOpenHelper.lockObj) {
            try {
                openHelper.open(false);
                if(openHelper.isOpen()) {
                    cursor = openHelper.getDb().query(DB_TABLE_MSG_SYNC_KEY,getColumn(),
                            KEY_LOGIN_UID + " =?", new String[]{String.valueOf(info.getLoginUid())},
                            null, null,null,null);
                    // Updates when a row for the uid exists and inserts otherwise, since an insert
                    // for an existing uid would break the primary key. For example, the first save
                    // for uid 42 inserts, and later saves overwrite that row.
                    if(cursor != null && cursor.moveToFirst()) {
                        openHelper.getDb().update(DB_TABLE_MSG_SYNC_KEY,getContentValues(info),KEY_LOGIN_UID + " =?",
                                new String[]{String.valueOf(info.getLoginUid())});
                    }else {
                        openHelper.getDb().insert(DB_TABLE_MSG_SYNC_KEY,null,getContentValues(info));
                    }
                }
            }catch (Exception e) {
                KLog.error("MsgSyncKeyTable",e);
            }finally {
                if(cursor != null) {
                    cursor.close();
                }
                openHelper.close();
            }
        }
    }
}
