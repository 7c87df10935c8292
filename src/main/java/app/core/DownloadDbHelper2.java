/*
 * Opens the version-1 database file download.db and manages its thread-info table through
 * ThreadInfoDao. The table is created on first open. On any version upgrade it is dropped and
 * recreated, which discards every stored row.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallevex.mtp.multithreaddownload.db.ThreadInfoDao;

public class DownloadDbHelper2 extends SQLiteOpenHelper {

    public DownloadDbHelper2(final Context context) {
        super(context, "download.db", null, 1);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        dropTables(db);
        createTables(db);
    }


    public void createTables(SQLiteDatabase db) {
        ThreadInfoDao.createTable(db);
    }

    public void dropTables(SQLiteDatabase db) {
        ThreadInfoDao.dropTable(db);
    }
}
