package app.core;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * Any throwable from close or getCount is printed and swallowed. getCount then reports 0, which
 * looks the same as an empty cursor.
 */
public class SafeCursorWrapper extends CursorWrapper {
    public SafeCursorWrapper(Cursor cursor) {
        super(cursor);
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (Throwable x) {
            x.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        int result = 0;
        try {
            result = super.getCount();
        } catch (Throwable x) {
            x.printStackTrace();
        }
        return result;
    }
}
