/*
 * Opens the download database at schema version 5 and hands table creation and removal to
 * DownloadDao. Any version change, up or down, drops and recreates the tables, so all stored
 * download rows are discarded.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallevex.downloadmanager.db.DownloadDao;

public class DownloadDbHelper extends SQLiteOpenHelper {
    private static final String TAG = "DBOpenHelper";
    /**
     * Raising this triggers onUpgrade on the next open, which wipes the existing download records.
     */
    private static final int DATABASE_VERSION = 5;
    private static final String DATABASE_NAME = "huyaDownloadManager.db";

    public DownloadDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void createTables(SQLiteDatabase db) {
        DownloadDao.createTable(db);
    }

    public void dropTables(SQLiteDatabase db) {
        DownloadDao.dropTable(db);
    }

    @Override public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTables(sqLiteDatabase);
    }

    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropTables(db);
        createTables(db);
    }

    @Override public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Logged at error level because a downgrade means the stored schema is newer than this
        // code expects.
        LogUtil3.errorf(TAG, "onDowngrade oldVersion %s newVersion %s", oldVersion, newVersion);
        dropTables(db);
        createTables(db);
    }
}
