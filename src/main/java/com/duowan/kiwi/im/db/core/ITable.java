/*
 * Maps a database bean type to one SQLite table: it gives the table's name, its schema SQL and its
 * columns, and converts rows to objects through Cursor and objects to rows through ContentValues.
 */
package com.duowan.kiwi.im.db.core;

import android.content.ContentValues;
import android.database.Cursor;

import com.duowan.kiwi.im.api.IImModel;

/**
 * Object relationship mapping
 */
public interface ITable<T extends IImModel.DBBean> {

    String createTableString();

    String[] getColumns();

    void addColumn(String columnName, SQLiteDataType type, SQLiteConstraint constraint);

    String getTableString();

    String getName();

    long fetchTableAllSize();

    void cleanTable();

    void insertTable(T object);

    void updateTable(T object);

    void deleteTableByRowId(long rowId);

    T getFilledInstance(Cursor cursor);

    ContentValues getContentValues(T object);
}
