package com.duowan.kiwi.im.db.core;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.im.api.IImModel;

/**
 * 表的公共实现：建表语句与按表名的增删查，库由SqlLiteOpenHelper在其锁内打开和关闭。
 * 各表的列由其getTableString与getColumns给出。
 */
public abstract class BaseITable<T extends IImModel.DBBean> implements ITable<T> {
    private static final String TAG = "BaseITable";

    private interface DbWork {
        long run(SQLiteDatabase db);
    }

    @Override
    public String createTableString() {
        return getTableString();
    }

    @Override
    public String[] getColumns() {
        return new String[0];
    }

    @Override
    public void addColumn(String columnName, SQLiteDataType type, SQLiteConstraint constraint) {
    }

    private long withDb(boolean readOnly, DbWork work) {
        SqlLiteOpenHelper helper = SqlLiteOpenHelper.getInstance();
        synchronized (SqlLiteOpenHelper.lockObj) {
            try {
                helper.open(readOnly);
                return helper.isOpen() ? work.run(helper.getDb()) : 0;
            } catch (Exception e) {
                KLog.error(TAG, e);
                return 0;
            } finally {
                helper.close();
            }
        }
    }

    @Override
    public long fetchTableAllSize() {
        return withDb(true, db -> DatabaseUtils.queryNumEntries(db, getName()));
    }

    @Override
    public void cleanTable() {
        withDb(false, db -> db.delete(getName(), null, null));
    }

    @Override
    public void insertTable(T object) {
        withDb(false, db -> db.insert(getName(), null, getContentValues(object)));
    }

    @Override
    public void deleteTableByRowId(long rowId) {
        withDb(false, db -> db.delete(getName(), "rowid = ?", new String[]{String.valueOf(rowId)}));
    }
}
