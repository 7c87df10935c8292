/*
 * Turns a content or file Uri into a filesystem path string. getPath picks by scheme: content Uris
 * go through getDataColumn, which queries the resolver, while file Uris return their own path.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.duowan.ark.util.KLog;

public class FilePathUtil {

	public static String getDataColumn(Context context, Uri uri, String selection,
			String[] selectionArgs) {
		// Reads the "_data" column of the first matching row; a null cursor, an empty result or
		// any exception gives null. The cursor is closed in finally on every path.
		Cursor cursor = null;
		final String column = "_data";
		final String[] projection = { column };

		try {
			cursor = context.getContentResolver().query(uri, projection,
					selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				final int index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(index);
			}
		} catch (Exception e) {
			KLog.info("GetPathFromUri","getDataColumn Excep! uri:" + uri, e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	@SuppressLint("NewApi")
	public static String getPath(Context context, Uri uri) {

		if (context == null || uri == null)
			return null;

		// The scheme match ignores case; any other scheme, or a null scheme, returns null.
		if ("content".equalsIgnoreCase(uri.getScheme())) {
				return getDataColumn(context, uri, null, null);
			} else if ("file".equalsIgnoreCase(uri.getScheme())) {
				return uri.getPath();
			}
		return null;
	}

}
