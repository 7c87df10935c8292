/*
 * Reads one SIM value from a content provider for a slot number, with helpers for key names and
 * for string-encoded values. querySimInfo fills in a default siminfo table, the _id and slot
 * columns and a slot selection when no URI is given. queryValue then reads the id column of the
 * first matching row as a string, or returns an empty string when no row matches. SimInfoKeys
 * gives five suffixed key names and five matching integer column types. parseValues turns arrays
 * of type tags and text into typed objects.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public final class SimInfoQuery {

    public static class SimInfoKeys {
        /**
         * Returns keys in a fixed order: table uri, id column, slot column, cursor type,
         * selection. Each ends in str, so str "a" gives "key_db_table_uri_a" first.
         */
        public static String[] keysFor(String str) {
            String[] allStr = new String[5];
            allStr[0] = "key_db_table_uri_" + str;
            allStr[1] = "key_db_column_id_" + str;
            allStr[2] = "key_db_column_slot_" + str;
            allStr[3] = "key_db_cursor_type_" + str;
            allStr[4] = "key_db_selection_" + str;
            return allStr;
        }

        /**
         * Index for index this matches keysFor, and only index 3, the cursor type key, has a
         * different constant.
         */
        public static int[] columnTypes() {
            int[] allIntType = new int[5];
            allIntType[0] = 2102277;
            allIntType[1] = 2102277;
            allIntType[2] = 2102277;
            allIntType[3] = 2102273;
            allIntType[4] = 2102277;
            return allIntType;
        }

    }

    public static String querySimInfo(Context context, int slot, String uri, String idColumn, String slotColumn, String selection, int cursorType) {
        // A null or empty uri also replaces idColumn, slotColumn and selection, whatever the
        // caller passed. A non-empty uri keeps all of the caller's values.
        if (TextUtils.isEmpty(uri)) {
            uri = "content://telephony/siminfo";
            idColumn = "_id";
            slotColumn = "slot";
            selection = slotColumn + " = ?";
        }
        return queryValue(context, slot, uri, idColumn, slotColumn, selection, cursorType);
    }


    /**
     * The arrays are read by index up to values.length, so every other array must be at least that
     * long. When hasDefines[i] is true, defines[i] is an index into dynamicDefines, so "2" picks
     * dynamicDefines[2]. Otherwise values[i] names the type: STRING keeps the text, INT and
     * BOOLEAN parse it, and any other tag leaves the slot null. Text that is not a number for INT
     * throws NumberFormatException.
     */
    public static Object[] parseValues(String[] values, String[] defines, boolean[] hasDefines, Object[] dynamicDefines) {
        Object[] allObj = new Object[values.length];

        for (int i = 0; i < allObj.length; i++) {
            if (hasDefines[i]) {
                allObj[i] = dynamicDefines[Integer.parseInt(defines[i])];
            } else if (values[i].equals("STRING")) {
                allObj[i] = defines[i];
            } else if (values[i].equals("INT")) {
                allObj[i] = Integer.parseInt(defines[i]);
            } else if (values[i].equals("BOOLEAN")) {
                allObj[i] = Boolean.parseBoolean(defines[i]);
            }
        }
        return allObj;
    }

    /**
     * The slot number, as text, is the only selection argument, so where should hold one
     * placeholder, as the default "slot = ?" does.
     */
    public static String queryValue(Context context, int slot, String uri_, String id, String slotId, String where, int cursorType) {
        ContentQueryHelper contentQueryHelp = null;
        QueryCursor cursor = null;
        try {
            contentQueryHelp = new ContentQueryHelper(context);
            Uri uri = Uri.parse(uri_);
            String[] col = new String[]{
                    id, slotId
            };
            String[] whereValue = new String[]{String.valueOf(slot)};
            cursor = contentQueryHelp.query(uri, col, where, whereValue, null);
            if (cursor != null && cursor.moveToFirst()) {
                String result;
                // cursorType chooses the getter: 1 int, 2 long, 3 double, 4 float, and 0 or any
                // other value reads a string. Example: a stored 5 gives "5" with type 1 and "5.0"
                // with type 3.
                switch (cursorType) {
                    case 0:
                    default:
                        result = cursor.getString(cursor.getColumnIndex(id));
                        break;
                    case 1:
                        result = String.valueOf(cursor.getInt(cursor.getColumnIndex(id)));
                        break;
                    case 2:
                        result = String.valueOf(cursor.getLong(cursor.getColumnIndex(id)));
                        break;
                    case 3:
                        result = String.valueOf(cursor.getDouble(cursor.getColumnIndex(id)));
                        break;
                    case 4:
                        result = String.valueOf(cursor.getFloat(cursor.getColumnIndex(id)));
                }

                return result;
            } else {
                return "";
            }
        } finally {
            // The cursor is closed on every exit, including a returned result and a thrown
            // exception.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
