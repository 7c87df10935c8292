/*
 * Stores the progress of multi-threaded downloads in one SQLite table, one row per thread keyed by
 * downloadKey and threadId, holding the thread's byte range, finished count and length. Reads and
 * writes use bound parameters on the readable or writable database. Every method catches and logs
 * exceptions instead of throwing, so failures surface only as an empty list, false, or an
 * unchanged table. The String parameter called url is matched against the downloadKey column, not
 * the url column. The static createTable and dropTable define the schema on a database passed in.
 */
package com.dallevex.downloadmanager.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import ryxq.DownloadLogger;
import ryxq.ThreadInfo;

/**
 * description: 线程信息表
 */
public class ThreadInfoDao extends AbstractDao<ThreadInfo> {
    public static final String TAG = "ThreadInfoDao";

    /**
     * Table and column names are shared by the queries and createTable, so renaming one changes
     * the schema and every query together.
     */
    public static final String TABLE_NAME = "ThreadInfoDao";
    public static final String _ID = "_id";
    public static final String THREAD_ID = "threadId";
    public static final String DOWNLOAD_KEY = "downloadKey";
    public static final String URL = "url";
    public static final String THREAD_START = "threadStart";
    public static final String THREAD_END = "threadEnd";
    public static final String FINISHED = "finished";
    public static final String LENGTH = "length";

    public ThreadInfoDao(Context context) {
        super(context);
    }

    /**
     * Returns an empty list when no row matches or the query fails; if a failure happens mid-read,
     * the rows already read stay in the list.
     */
    public List<ThreadInfo> getThreadInfoList(String url) {
        List<ThreadInfo> data = new ArrayList<>();
        // try-with-resources closes the cursor on both normal exit and exception.
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "select * from " + TABLE_NAME + " where " + DOWNLOAD_KEY + " = ?",
                new String[]{url}
        )) {
            while (cursor.moveToNext()) {
                ThreadInfo temp = new ThreadInfo();
                // Columns are looked up by name, so the select * result does not depend on column
                // order.
                temp.setThreadId(cursor.getInt(cursor.getColumnIndex(THREAD_ID)));
                temp.setDownloadKey(cursor.getString(cursor.getColumnIndex(DOWNLOAD_KEY)));
                temp.setUrl(cursor.getString(cursor.getColumnIndex(URL)));
                temp.setThreadEnd(cursor.getLong(cursor.getColumnIndex(THREAD_END)));
                temp.setThreadStart(cursor.getLong(cursor.getColumnIndex(THREAD_START)));
                temp.setFinished(cursor.getLong(cursor.getColumnIndex(FINISHED)));
                temp.setLength(cursor.getLong(cursor.getColumnIndex(LENGTH)));
                data.add(temp);
            }
        } catch (Exception e) {
            DownloadLogger.error(TAG, "database getThreadInfoList, error: %s", Log.getStackTraceString(e));
        }
        return data;
    }

    /**
     * True if at least one row exists for this key and thread; any failure reports false.
     */
    public boolean existsThread(String url, int threadId) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "select * from " + TABLE_NAME + " where " + DOWNLOAD_KEY + " = ? and " + THREAD_ID + " = ?",
                new String[]{url, threadId + ""})) {
            return cursor.moveToNext();
        } catch (Exception e) {
            DownloadLogger.error(TAG, "database existsThread, error: %s", Log.getStackTraceString(e));
        }
        return false;
    }

    /**
     * Counts the matching rows instead of stepping the cursor; the finally block closes the cursor
     * even after the return expression runs.
     */
    public boolean existsTask(String url) {
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().rawQuery(
                    "select * from " + TABLE_NAME + " where " + DOWNLOAD_KEY + " = ?",
                    new String[]{url});
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            DownloadLogger.error(TAG, "database existsTask, error: %s", Log.getStackTraceString(e));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Removes every thread row of the download key; matching no rows is not an error.
     */
    public void delete(String url) {
        try {
            getWritableDatabase().execSQL(
                    "delete from " + TABLE_NAME + " where " + DOWNLOAD_KEY + " = ?",
                    new Object[]{url}
            );
        } catch (Exception e) {
            DownloadLogger.error(TAG, "database delete, error: %s", Log.getStackTraceString(e));
        }
    }

    /**
     * Overwrites only the finished count; if no row matches nothing changes, and duplicate rows
     * for the same key and thread are all updated.
     */
    public void update(String url, int threadId, long finished) {
        try {
            getWritableDatabase().execSQL(
                    "update " + TABLE_NAME + " set " + FINISHED + " = ? " +
                            "where " + DOWNLOAD_KEY + " = ? and " + THREAD_ID + " = ? ",
                    new Object[]{finished, url, threadId}
            );
        } catch (Exception e) {
            DownloadLogger.error(TAG, "database update, error: %s", Log.getStackTraceString(e));
        }
    }

    /**
     * Always adds a new row, and the schema has no unique constraint on downloadKey and threadId,
     * so existsThread is the check available to avoid duplicates.
     */
    public void insert(ThreadInfo info) {
        try {
            getWritableDatabase().execSQL(
                    "insert into " + TABLE_NAME
                            + "(" + THREAD_ID + ", "
                            + DOWNLOAD_KEY + ", "
                            + URL + ", "
                            + THREAD_START + ", "
                            + THREAD_END + ", "
                            + FINISHED + ", "
                            + LENGTH + ") " +
                            "values(?, ?, ?, ?, ?, ?, ?)"
                    , new Object[]{
                            info.getThreadId(),
                            info.getDownloadKey(),
                            info.getUrl(),
                            info.getThreadStart(),
                            info.getThreadEnd(),
                            info.getFinished(),
                            info.getLength()
                    }
            );
        } catch (Exception e) {
            DownloadLogger.error(TAG, "database insert, error: %s", Log.getStackTraceString(e));
        }
    }

    /**
     * Static and given the database, so it needs no DAO instance; "if exists" makes dropping a
     * missing table succeed.
     */
    public static void dropTable(SQLiteDatabase db) {
        try {
            db.execSQL("drop table if exists " + TABLE_NAME);
        } catch (Exception e) {
            DownloadLogger.error(TAG, "database dropTable, error: %s", Log.getStackTraceString(e));
        }
    }

    /**
     * Without "if not exists", running this on a database that already has the table fails and the
     * error is only logged. Columns typed long get numeric affinity in SQLite, so integer values
     * come back intact through getLong.
     */
    public static void createTable(SQLiteDatabase db) {
        try {
            db.execSQL("create table " + TABLE_NAME + "("
                    + _ID + " integer primary key autoincrement,"
                    + THREAD_ID + " integer,"
                    + DOWNLOAD_KEY + " text,"
                    + URL + " text,"
                    + THREAD_START + " long,"
                    + THREAD_END + " long,"
                    + FINISHED + " long,"
                    + LENGTH + " long"
                    + ")");
        } catch (Exception e) {
            DownloadLogger.error(TAG, "database createTable, error: %s", Log.getStackTraceString(e));
        }
    }
}
