/*
 * Checks whether the calendar provider can be queried through the context's content resolver, and
 * reports false when the query throws.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import androidx.annotation.NonNull;

public class CalendarChecker {
    public final @NonNull
    ContentResolver resolver;

    public CalendarChecker(@NonNull Context context) {
        resolver = context.getContentResolver();
    }

    /**
     * Returns false only when the query throws an Exception, such as a SecurityException when
     * calendar permission is missing. A null cursor still counts as success, and an Error is not
     * caught. The cursor is closed at once because only whether the query succeeded matters.
     */
    @SuppressLint("MissingPermission")
    public boolean test() throws Throwable {
        Cursor maybeCursor;
        String[] projection = {"_id", "name"};
        try {
            maybeCursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, projection,
                    null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (maybeCursor != null) {
            maybeCursor.close();
        }
        return true;
    }
}
