/*
 * Decides whether a table needs migrating by comparing the live SQLite table with its TableSchema.
 * needsMigration first checks sqlite_master through tableExists. It then compares the column count
 * and every column name of a full-table query against the schema.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class TableSchemaChecker {
    //判断是否需要导入数据库
    public static boolean needsMigration(SQLiteDatabase db, TableSchema meta) {
        if (!tableExists(db, meta.tableName)) {
            return true;
        }

        // Only this cursor's column metadata is read; no rows are stepped through.
        Cursor cursor = db.rawQuery("select * from " + meta.tableName, null);
        try {
            if (cursor == null) {
                // A null cursor is treated as meaning no migration is needed.
                return false;
            }
            int columnCount = meta.getColumnCount();
            if (columnCount != cursor.getColumnCount()) {
                return true;
            }

            // Equal counts plus every live column being known to the schema means the column sets
            // match, ignoring order. For example, live columns a,b,c against schema c,a,b return
            // false.
            for (int i = 0; i < columnCount; i++) {
                String columnName = cursor.getColumnName(i);
                if (meta.getColumnIndex(columnName) == -1) {
                    return true;
                }
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return false;
    }

    //判断某表是否存在
    public static boolean tableExists(SQLiteDatabase db, String tableName) {
        if (tableName == null || db == null || !db.isOpen()) {
            return false;
        }
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", tableName});
            // An empty result or a query error leaves count at 0, so the table is reported as
            // missing.
            if (!cursor.moveToFirst()) {
                return false;
            }
            count = cursor.getInt(0);
        } catch (Exception e) {
            Logger3.printThrowable(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count > 0;
    }
}
