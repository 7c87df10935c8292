package com.duowan.ark.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ark framework's SqlHelper (com.duowan.ark.sql), an in-house library no registry
 * serves: synchronous ORMLite access to the app database, each table created on first use.
 */
public class SqlHelper {

    private static final String TAG = "SqlHelper";
    private static final String DB_NAME = "kiwi.db";
    private static OrmLiteSqliteOpenHelper sHelper;

    private static synchronized OrmLiteSqliteOpenHelper helper(Context context) {
        if (sHelper == null) {
            sHelper = new OrmLiteSqliteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper;
    }

    /** The table's DAO, the table created first if it is missing. */
    @SuppressWarnings("unchecked")
    public static <T> Dao<T, Object> dao(Context context, Class<T> clazz) throws SQLException {
        OrmLiteSqliteOpenHelper helper = helper(context);
        TableUtils.createTableIfNotExists(helper.getConnectionSource(), clazz);
        return (Dao<T, Object>) helper.getDao(clazz);
    }

    /** The row whose id is the given one; null when there is none or it cannot be read. */
    public static <T> T syncQueryForId(Context context, Class<T> clazz, Object id) {
        try {
            return dao(context, clazz).queryForId(id);
        } catch (SQLException e) {
            KLog.error(TAG, e);
            return null;
        }
    }

    /** Every row of the table; an empty list when it cannot be read. */
    public static <T> List<T> syncQueryForAll(Context context, Class<T> clazz) {
        try {
            return dao(context, clazz).queryForAll();
        } catch (SQLException e) {
            KLog.error(TAG, e);
            return new ArrayList<>();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> void syncCreateOrUpdate(Context context, T data) {
        try {
            dao(context, (Class<T>) data.getClass()).createOrUpdate(data);
        } catch (SQLException e) {
            KLog.error(TAG, e);
        }
    }

    /** syncCreateOrUpdate on a background thread; returns at once. */
    public static <T> void asyncCreateOrUpdate(final Context context, final T data) {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                syncCreateOrUpdate(context, data);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static <T> void syncDelete(Context context, T data) {
        try {
            dao(context, (Class<T>) data.getClass()).delete(data);
        } catch (SQLException e) {
            KLog.error(TAG, e);
        }
    }

    /** syncDelete on a background thread; returns at once. */
    public static <T> void asyncDelete(final Context context, final T data) {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                syncDelete(context, data);
            }
        });
    }

    /** Deletes every row of the table on a background thread; returns at once. */
    public static <T> void asyncDeleteAll(final Context context, final Class<T> clazz) {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    dao(context, clazz).deleteBuilder().delete();
                } catch (SQLException e) {
                    KLog.error(TAG, e);
                }
            }
        });
    }
}
