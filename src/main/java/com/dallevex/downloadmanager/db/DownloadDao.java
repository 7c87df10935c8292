/*
 * SQLite access for two tables. ThreadInfoDao stores progress rows per download key and thread,
 * and DownloadRecordDao stores one cache record per cache key. Static createTable and dropTable
 * build and remove both tables, while the instance methods run parameterised SQL on databases
 * obtained from AbstractDao. Every method catches and logs its own exceptions, so failures surface
 * only as false, a short list, null or an unchanged table. ChannelInfo fields double as the thread
 * columns, and insert and getThreadInfoList must map them the same way.
 */
package com.dallevex.downloadmanager.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.core.ChannelInfo;
import app.core.LogUtil3;
import app.core.StringCompareUtil;

public class DownloadDao extends AbstractDao<ChannelInfo> {

    public static final String TAG = "DownloadDao";

    /**
     * Renaming either table would leave rows already written under the old name unreachable by
     * these queries.
     */
    public static final String INFO_TABLE_NAME = "ThreadInfoDao";
    public static final String RECORD_TABLE_NAME = "DownloadRecordDao";

    public static final String _ID = "_id";
    public static final String THREAD_ID = "threadId";
    public static final String DOWNLOAD_KEY = "downloadKey";
    public static final String URL = "url";
    public static final String THREAD_START = "threadStart";
    public static final String THREAD_END = "threadEnd";
    public static final String FINISHED = "finished";
    public static final String LENGTH = "length";
    public static final String TEMP_FILE_PATH = "tempFilePath";

    public static final String CACHE_KEY = "cacheKey";
    public static final String CACHE_DIR = "cache_dir";
    public static final String CACHE_JSON = "cache_json";

    public DownloadDao(Context context) {
        super(context);
    }

    /**
     * Each table is created in its own try block, so a failure on the first, for example because
     * it already exists, does not stop the second from being created.
     */
    public static void createTable(SQLiteDatabase db) {
        try {
            // SQLite accepts the declared type long and gives those columns numeric affinity, so
            // offsets and lengths are stored as integers.
            final String createThreadInfoTableSql =
                    String.format("create table %s(%s integer primary key autoincrement," +
                                    "%s integer,%s text,%s text,%s long,%s long," +
                                    "%s long," +
                                    "%s long,%s text)",
                            INFO_TABLE_NAME,
                            _ID,
                            THREAD_ID, DOWNLOAD_KEY, URL, THREAD_START, THREAD_END,
                            FINISHED, LENGTH, TEMP_FILE_PATH);

            db.execSQL(createThreadInfoTableSql);
        } catch (Exception e) {
            LogUtil3.errorf(TAG, "database createTable ThreadInfoDao, error: %s",
                    Log.getStackTraceString(e));
        }

        try {
            // cacheKey is the primary key, so a second insert with the same key fails with a
            // constraint error instead of replacing the row.
            final String createRecordTableSql =
                    String.format("create table %s(%s text primary key," +
                                    "%s text,%s text)",
                            RECORD_TABLE_NAME,
                            CACHE_KEY,
                            CACHE_DIR, CACHE_JSON);
            db.execSQL(createRecordTableSql);
        } catch (Exception e) {
            LogUtil3.errorf(TAG, "database createTable DownloadRecord, error: %s",
                    Log.getStackTraceString(e));
        }
    }

    /**
     * Drops are independent in the same way as the creates, and if exists keeps a missing table
     * from raising an error.
     */
    public static void dropTable(SQLiteDatabase db) {
        try {
            db.execSQL("drop table if exists " + INFO_TABLE_NAME);
        } catch (Exception e) {
            LogUtil3.errorf(TAG, "database dropTable ThreadInfoDao, error: %s",
                    Log.getStackTraceString(e));
        }

        try {
            db.execSQL("drop table if exists " + RECORD_TABLE_NAME);
        } catch (Exception e) {
            LogUtil3.errorf(TAG, "database dropTable DownloadRecord, error: %s",
                    Log.getStackTraceString(e));
        }
    }

    /**
     * Removes every thread row for the key; the cache record table is left alone.
     */
    public void delete(String downloadKey) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.execSQL("delete from " + INFO_TABLE_NAME + " where " + DOWNLOAD_KEY + " = ?", new Object[]{downloadKey});

        } catch (Exception e) {
            LogUtil3.errorf(TAG, "database delete, error: %s", Log.getStackTraceString(e));
        }
    }

    public boolean existsTask(String downloadKey) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            // Any row for the key counts, whatever its thread id.
            cursor = db.rawQuery("select * from " + INFO_TABLE_NAME + " where " + DOWNLOAD_KEY + " = ?", new String[]{downloadKey});
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            LogUtil3.errorf(TAG, "database existsTask, error: %s", Log.getStackTraceString(e));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public boolean existsThread(String downloadKey, int threadID) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            // The thread id is bound as text because rawQuery takes String arguments. The column's
            // integer affinity makes SQLite compare it as a number, so thread 3 matches a stored
            // 3.
            cursor = db.rawQuery("select * from " + INFO_TABLE_NAME + " where "
                    + DOWNLOAD_KEY + " = ? and " + THREAD_ID + " = ?", new String[]{downloadKey, threadID + ""});
            // True when at least one row matches.
            return cursor.moveToNext();
        } catch (Exception e) {
            LogUtil3.errorf(TAG, "database existsThread, error: %s", Log.getStackTraceString(e));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public List<ChannelInfo> getThreadInfoList(String downloadKey) {
        List<ChannelInfo> list = new ArrayList<>();
        // Rows are collected into a list created outside the try, so a failure partway through
        // returns the rows already read instead of nothing.
        try (Cursor cursor = getReadableDatabase().rawQuery("select * from " + INFO_TABLE_NAME + " where " + DOWNLOAD_KEY + " = ?", new String[]{downloadKey})) {
            while (cursor.moveToNext()) {
                ChannelInfo info = new ChannelInfo();
                // Column-to-field mapping: threadId to code, downloadKey to name, threadStart and
                // threadEnd to start and end time, finished to offset, length to duration and
                // tempFilePath to tag. insert must use the same pairs.
                info.setCode(cursor.getInt(cursor.getColumnIndex(THREAD_ID)));
                info.setName(cursor.getString(cursor.getColumnIndex(DOWNLOAD_KEY)));
                info.setUrl(cursor.getString(cursor.getColumnIndex(URL)));
                info.setEndTime(cursor.getLong(cursor.getColumnIndex(THREAD_END)));
                info.setStartTime(cursor.getLong(cursor.getColumnIndex(THREAD_START)));
                info.setOffset(cursor.getLong(cursor.getColumnIndex(FINISHED)));
                info.setDuration(cursor.getLong(cursor.getColumnIndex(LENGTH)));
                info.setTag(cursor.getString(cursor.getColumnIndex(TEMP_FILE_PATH)));
                list.add(info);
            }
        } catch (Exception e) {
            LogUtil3.errorf(TAG, "database getThreadInfoList, error: %s", Log.getStackTraceString(e));
        }
        return list;
    }

    public void insert(ChannelInfo threadInfo) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Values are bound in the listed column order from the same ChannelInfo fields that
            // getThreadInfoList fills, and _id is left to autoincrement.
            db.execSQL("insert into " + INFO_TABLE_NAME
                            + "(" + THREAD_ID + ", " + DOWNLOAD_KEY + ", " + URL + ", " + THREAD_START + ", " + THREAD_END + ", " + FINISHED + ", " + LENGTH + ", " + TEMP_FILE_PATH + ") values(?, ?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{threadInfo.getCode(), threadInfo.getName(),
                            threadInfo.getUrl(), threadInfo.getStartTime(), threadInfo.getEndTime(),
                            threadInfo.getOffset(), threadInfo.getDuration(), threadInfo.getTag()});
        } catch (Exception e) {
            LogUtil3.errorf(TAG, "database insert, error: %s", Log.getStackTraceString(e));
        }
    }

    public void insertCache(String cacheKey, String cacheDir, String cacheJson) {
        // Rejects a null key or directory, or JSON that StringCompareUtil.isNullOrEmpty flags, so
        // this method stores no record without JSON text to parse.
        if (cacheKey == null || cacheDir == null || StringCompareUtil.isNullOrEmpty(cacheJson)) {
            LogUtil3.errorf(TAG, "database insertRecord, cacheKey %s, cacheDir %s, cacheJson %s, is invalid", cacheKey, cacheDir, cacheJson);
            return;
        }
        try {
            SQLiteDatabase db = getWritableDatabase();
            // This is a plain insert, so an existing record for the key makes it fail and be
            // logged, keeping the old directory and JSON. Call deleteCache first to replace a
            // record.
            db.execSQL("insert into " + RECORD_TABLE_NAME
                            + "(" + CACHE_KEY + ", " + CACHE_DIR + ", " + CACHE_JSON + ") values(?, ?, ?)",
                    new Object[]{cacheKey, cacheDir, cacheJson});
        } catch (Exception e) {
            LogUtil3.errorf(TAG, "database insertCache, error: %s", Log.getStackTraceString(e));
        }
    }

    public void update(String downloadKey, int threadId, long finished) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Only the finished column changes. If no row matches both key and thread, nothing is
            // updated and no error is raised.
            db.execSQL("update " + INFO_TABLE_NAME + " set " + FINISHED + " = ?" + " where " + DOWNLOAD_KEY + " = ? and " + THREAD_ID + " = ? ",
                    new Object[]{finished, downloadKey, threadId});
        } catch (Exception e) {
            LogUtil3.errorf(TAG, "database update, error: %s", Log.getStackTraceString(e));
        }
    }

    public CacheInfo getCacheInfo(String cacheKey) {
        // At most one row can match because cacheKey is the primary key. No row, or an error,
        // gives null.
        try (Cursor cursor = getReadableDatabase().rawQuery("select * from " + RECORD_TABLE_NAME + " where " + CACHE_KEY + " = ?", new String[]{cacheKey})) {
            if (cursor.moveToNext()) {
                CacheInfo record = new CacheInfo();
                record.cacheDir = cursor.getString(cursor.getColumnIndex(CACHE_DIR));
                record.cacheJson = cursor.getString(cursor.getColumnIndex(CACHE_JSON));
                // info is null when the stored JSON fails to parse, even though the record itself
                // is still returned.
                record.info = CacheInfo.JsonInfo.fromJson(record.cacheJson);
                return record;
            }
        } catch (Exception e) {
            LogUtil3.errorf(TAG, "database getCacheInfo, error: %s", Log.getStackTraceString(e));
        }
        return null;
    }

    public void deleteCache(String cacheKey) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Removes only the cache record; thread rows under any download key are untouched.
            db.execSQL("delete from " + RECORD_TABLE_NAME + " where " + CACHE_KEY + " = ?", new Object[]{cacheKey});
        } catch (Exception e) {
            LogUtil3.errorf(TAG, "database deleteCache, error: %s", Log.getStackTraceString(e));
        }
    }
}
