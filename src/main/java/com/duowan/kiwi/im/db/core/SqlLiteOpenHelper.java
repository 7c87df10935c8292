/*
 * Manages the message SQLite database file. A lazily created singleton opens it under a debug or
 * release file name at schema version 12, builds the session, sync-key and message-item tables
 * from their ITable definitions, and migrates older schemas by adding columns. Callers call open
 * or isOpen to fill mDatabase, then read it through getDb. Helper methods create, drop and inspect
 * tables by name against sqlite_master. A dedicated KHandlerThread is created with the singleton
 * and handed out by getHandler.
 */
package com.duowan.kiwi.im.db.core;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.kiwi.im.db.table.MsgItemDao;
import com.duowan.kiwi.im.db.table.MsgSessionDao;
import com.duowan.kiwi.im.db.table.MsgSyncKeyTable;
import com.duowan.system.AppConstant;

import java.util.List;

/*
  SQLite Database encapsulation-SQLiteOpenHelper
 */
public class SqlLiteOpenHelper extends SQLiteOpenHelper {
    public static final int DB_VERSION_1 = 1;
    public static final int DB_VERSION_2 = 2;
    public static final int DB_VERSION_3 = 3;
    public static final int DB_VERSION_4 = 4;
    public static final int DB_VERSION_5 = 5;
    public static final int DB_VERSION_6 = 6;
    public static final int DB_VERSION_7 = 7;
    public static final int DB_VERSION_8 = 8;
    public static final int DB_VERSION_9 = 9;
    public static final int DB_VERSION_10 = 10;
    public static final int DB_VERSION_11 = 11;
    public static final int DB_VERSION_12 = 12;

    public static final String TAG = "SqlLiteOpenHelper";
    public static final String TABLE_NAME = "name";
    public static final String SYSTEM_TABLE = "sqlite_master";

    /**
     * Filled on the first getInstance call; open always fetches its connection through this
     * instance.
     */
    public static SqlLiteOpenHelper sInstance;

    public static final Object lockObj = new Object();
    public static final String DB_NAME = "im_db.db";
    public static final String DB_NAME_DEBUG = "im_db_debug";
    /**
     * Stays null until open or isOpen runs, and is reset to null when opening throws.
     */
    public SQLiteDatabase mDatabase;
    public KHandlerThread mSqlHandler;

    public SqlLiteOpenHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    public SqlLiteOpenHelper() {
        // A test environment uses a separate file, so its data never mixes with the release
        // database. Raising DB_VERSION_12 here requires a new case in onUpgrade.
        super(BaseApp.gContext, ArkValue.isTestEnv() ? DB_NAME_DEBUG : DB_NAME, null, DB_VERSION_12);
        mSqlHandler = new KHandlerThread("sqlLite");
    }

    /**
     * The method is synchronized, so concurrent first calls still create exactly one helper and
     * one handler thread.
     */
    public static synchronized SqlLiteOpenHelper getInstance() {
        if (sInstance == null) {
            sInstance = new SqlLiteOpenHelper();
        }
        return sInstance;
    }

    public void closeDataBase() {
        // getWritableDatabase opens the file first if needed, so this can open a connection only
        // to close it.
        getWritableDatabase().close();
    }

    public boolean isTableExist(ITable table) {
        return isTableExist(table.getName());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All three tables are created at once for a new file, so a fresh install never runs
        // onUpgrade.
        createTable(db, MsgSessionDao.getsInstance());
        createTable(db, MsgSyncKeyTable.getsInstance());
        createTable(db, MsgItemDao.getsInstance());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The else branch drops and recreates every table, so stored messages are lost there.
        if (newVersion > oldVersion) {
            // cases fall through so every later upgrade step runs as well
            switch (oldVersion) {
                case DB_VERSION_1: {
                    db.execSQL("ALTER TABLE msg_session ADD msgRelation INTEGER");
                    db.execSQL("ALTER TABLE msg_session ADD msgDraft TEXT");
                }
                case DB_VERSION_2: {
                    db.execSQL("ALTER TABLE msg_session ADD msgSent INTEGER");
                }
                case DB_VERSION_3: {
                    db.execSQL("ALTER TABLE msg_session ADD msgNobleInfo BLOB");
                    db.execSQL("ALTER TABLE msg_session ADD msgBadgeInfo BLOB");
                }
                case DB_VERSION_4: {
                    // Versions 4 and 5 apply the same two changes in opposite order depending on
                    // the flag. A database passing through both steps ends up with
                    // msgAccompanyData and both encryptType columns.
                    if (AppConstant.getPitaya()) {
                        db.execSQL("ALTER TABLE msg_session ADD msgAccompanyData BLOB");
                    } else {
                        db.execSQL("ALTER TABLE msg_item ADD encryptType INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE msg_session ADD encryptType INTEGER DEFAULT 0");
                    }
                }
                case DB_VERSION_5: {
                    if (AppConstant.getPitaya()) {
                        db.execSQL("ALTER TABLE msg_item ADD encryptType INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE msg_session ADD encryptType INTEGER DEFAULT 0");
                    } else {
                        db.execSQL("ALTER TABLE msg_session ADD msgAccompanyData BLOB");
                    }
                }
                case DB_VERSION_6: {
                    // A database that already has encryptType from version 4 or 5 makes this ALTER
                    // throw. The exception is swallowed so the remaining steps still run.
                    try {
                        db.execSQL("ALTER TABLE msg_item ADD encryptType INTEGER DEFAULT 0");
                    } catch (SQLException e) {
                    }
                    try {
                        db.execSQL("ALTER TABLE msg_session ADD encryptType INTEGER DEFAULT 0");
                    } catch (SQLException e) {
                    }
                }

                // Upgrades from 7 and from 8 take the same step.
                case DB_VERSION_7:
                case DB_VERSION_8: {
                    try {
                        db.execSQL("ALTER TABLE msg_item ADD bubbleId LONG");
                    } catch (SQLException ignore) {
                    }
                }

                case DB_VERSION_9: {
                    try {
                        db.execSQL("ALTER TABLE msg_session ADD userTop INTEGER DEFAULT 0");
                    } catch (SQLException e) {
                    }
                }

                case DB_VERSION_10: {
                    try {
                        db.execSQL("ALTER TABLE msg_session ADD msgAction TEXT");
                    } catch (SQLException e) {
                    }
                }

                case DB_VERSION_11: {
                }

                // Only the listed versions reach the love-letter columns; the default case returns
                // before them.
                break;
                // Any oldVersion outside 1–11 crashes in debug builds and otherwise leaves the
                // schema unchanged.
                default:
                    ArkUtils.crashIfDebug("LintAutoFix", new SQLiteException("缺少" + oldVersion + "数据库的升级逻辑！！！"));
                    return;
            }

            // All four ALTERs share one try, so if one throws, for example because the column
            // already exists, the ones after it are skipped.
            try {
                db.execSQL("ALTER TABLE msg_item ADD loveLetterReadStatus INTEGER");
                db.execSQL("ALTER TABLE msg_session ADD loveLetterNewCount INTEGER");
                db.execSQL("ALTER TABLE msg_session ADD loveLetterReplyStatus INTEGER");
                db.execSQL("ALTER TABLE msg_session ADD loveLetterLatestMsgId LONG");
            } catch (SQLException e) {
            }

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "upgrade database done!old:%s,new:%s", oldVersion, newVersion);
            }
        } else {
            KLog.error(TAG, "What the fuck? old:" + oldVersion + ", new:" + newVersion);
            dropTable(db, MsgSessionDao.getsInstance());
            dropTable(db, MsgSyncKeyTable.getsInstance());
            dropTable(db, MsgItemDao.getsInstance());
            onCreate(db);
        }
    }

    @Override
    public synchronized void close() {
        // A connection that was never opened, or was already closed, is left alone.
        if (mDatabase == null || !mDatabase.isOpen()) {
            return;
        }

        try {
            mDatabase.close();
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    public synchronized void open(boolean readOnly) {
        try {
            // The connection comes from the singleton even when this is called on another
            // instance, and is stored on the instance that called it.
            mDatabase = readOnly ? SqlLiteOpenHelper.getInstance().getReadableDatabase() : SqlLiteOpenHelper.getInstance().getWritableDatabase();
        } catch (Exception e) {
            KLog.error(TAG, e);
            mDatabase = null;
        }
    }

    public boolean isOpen() {
        // A missing connection is opened writable on demand; a failed open leaves mDatabase null
        // and returns false.
        if (mDatabase == null) {
            open(false);
        }

        return (mDatabase != null && mDatabase.isOpen());
    }

    public SQLiteDatabase getDb() {
        return mDatabase;
    }

    @NonNull
    public KHandlerThread getHandler() {
        return mSqlHandler;
    }

    public void createTable(SQLiteDatabase db, ITable table) {
        // A table definition that already exists makes execSQL throw, because the SQL comes from
        // the table's own getTableString.
        db.execSQL(table.getTableString());

        if (ArkValue.debuggable()) {
            KLog.debug("SQLLiteOpenHelper", "createTable %s", table.getTableString());
        }
    }

    public void dropTable(SQLiteDatabase db, ITable table) {
        String sql = "DROP TABLE IF EXISTS " + table.getName();
        db.execSQL(sql);
    }

    public void deleteTable(ITable table) {
        // A missing table returns early, before the writable connection is used.
        if (!isTableExist(table)) {
            return;
        }

        String sql = "DROP TABLE IF EXISTS " + table.getName();
        getWritableDatabase().execSQL(sql);
    }

    public boolean isTableEmpty(ITable table) {
        if (!isTableExist(table)) {
            return false;
        }

        // A missing table reports false, not empty. Every row is loaded only to read the count.
        Cursor cursor = getWritableDatabase().rawQuery("SELECT * FROM " + table.getName(), null);
        boolean result = false;
        if (cursor.getCount() == 0) {
            result = true;
        }
        cursor.close();
        return result;
    }

    public boolean isTableExist(String name) {
        // Looks up sqlite_master for an entry whose name equals the argument; a null name is
        // turned into the text "null" by String.valueOf.
        Cursor cursor = getWritableDatabase().query(SYSTEM_TABLE, new String[]{TABLE_NAME},
                TABLE_NAME + " = ?", new String[]{String.valueOf(name)}, null, null, null);
        if (cursor.moveToFirst()) {
            cursor.close();
            return true;
        }

        cursor.close();
        return false;
    }

    /**
     * Callback type that receives a list of query results.
     */
    public interface QueryListener<T> {
        void onQueryResult(List<T> result);
    }
}
