package com.duowan.kiwi.im.db.core;

import android.database.sqlite.SQLiteDatabase;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.im.api.IImModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 表的公共实现：列定义、建表语句与按表名的增删查，库由SqlLiteOpenHelper打开。
 */
public abstract class BaseITable<T extends IImModel.DBBean> implements ITable<T> {
    private static final String TAG = "BaseITable";
    private final List<String> mColumnNames = new ArrayList<>();
    private final List<String> mColumnDefines = new ArrayList<>();

    @Override
    public String createTableString() {
        if (mColumnDefines.isEmpty()) {
            return getTableString();
        }
        return "CREATE TABLE IF NOT EXISTS " + getName() + " (" + android.text.TextUtils.join(",", mColumnDefines) + ")";
    }

    @Override
    public String[] getColumns() {
        return mColumnNames.toArray(new String[0]);
    }

    @Override
    public void addColumn(String columnName, SQLiteDataType type, SQLiteConstraint constraint) {
        mColumnNames.add(columnName);
        String define = columnName + " " + type.name();
        if (constraint != null && constraint != SQLiteConstraint.NONE) {
            define += " " + constraint.sql;
        }
        mColumnDefines.add(define);
    }

    private SQLiteDatabase openDb() {
        SqlLiteOpenHelper helper = SqlLiteOpenHelper.getInstance();
        return helper.isOpen() ? helper.getDb() : null;
    }

    @Override
    public long fetchTableAllSize() {
        SQLiteDatabase db = openDb();
        if (db == null) {
            return 0;
        }
        try {
            return android.database.DatabaseUtils.queryNumEntries(db, getName());
        } catch (Exception e) {
            KLog.error(TAG, e);
            return 0;
        }
    }

    @Override
    public void cleanTable() {
        SQLiteDatabase db = openDb();
        if (db != null) {
            db.delete(getName(), null, null);
        }
    }

    @Override
    public void insertTable(T object) {
        SQLiteDatabase db = openDb();
        if (db != null) {
            db.insert(getName(), null, getContentValues(object));
        }
    }

    @Override
    public void deleteTableByRowId(long rowId) {
        SQLiteDatabase db = openDb();
        if (db != null) {
            db.delete(getName(), "rowid = ?", new String[]{String.valueOf(rowId)});
        }
    }
}
