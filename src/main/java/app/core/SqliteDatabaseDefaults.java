/*
 * Provides static fallbacks for per-connection SQL on a SupportSQLiteDatabase: the support check
 * always returns false, and execution always throws UnsupportedOperationException.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqliteDatabaseDefaults {

    public static void $default$execPerConnectionSQL(SupportSQLiteDatabase database, String sql, Object[] bindArgs) {
        throw new UnsupportedOperationException();
    }

    public static boolean $default$isExecPerConnectionSQLSupported(SupportSQLiteDatabase database) {
        return false;
    }
}
