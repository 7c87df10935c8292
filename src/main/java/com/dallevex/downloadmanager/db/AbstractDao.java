package com.dallevex.downloadmanager.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.core.DownloadDbHelper;

/**
 * Base of the download tables' DAOs: all of them share one database helper per process.
 */
public abstract class AbstractDao<T> {
    private static DownloadDbHelper dbHelper;

    public AbstractDao(Context context) {
        synchronized (AbstractDao.class) {
            if (dbHelper == null) {
                dbHelper = new DownloadDbHelper(context);
            }
        }
    }

    public SQLiteDatabase getWritableDatabase() {
        return dbHelper.getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {
        return dbHelper.getReadableDatabase();
    }
}
