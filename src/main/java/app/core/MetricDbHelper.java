/*
 * Opens a version-1 SQLite database for metric records, creating the metric_data table on first
 * use and switching on write-ahead logging whenever the database is opened.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MetricDbHelper extends SQLiteOpenHelper {

    public MetricDbHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps the statement harmless if the table is already present.
        db.execSQL("CREATE TABLE IF NOT EXISTS metric_data(id integer primary key ,uuid blob, content blob, createTime integer, lastSendTime integer, sendCount integer, isSuccess integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        this.setWriteAheadLoggingEnabled(true);
    }

}
