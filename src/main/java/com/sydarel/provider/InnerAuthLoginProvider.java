/*
 * Exposes a content provider whose only non-constant answer is a MIME type built from the app's
 * package name. At creation it registers one URI pattern on a shared static matcher, but query,
 * insert, delete and update never consult that matcher and return null or zero for every URI.
 */
package com.sydarel.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InnerAuthLoginProvider extends ContentProvider {

    /**
     * Static, so every instance shares one matcher; URIs that match no registered pattern give
     * NO_MATCH (-1).
     */
    public static final UriMatcher loginUriMacher = new UriMatcher(UriMatcher.NO_MATCH);
    public static final int HUYA_URI_CODE = 1;
    public static final String PREFIX = "inner_login_";

    @Override
    public boolean onCreate() {
        loginUriMacher.addURI(getContext().getPackageName() + ".InnerAuthLoginProvider", "user", HUYA_URI_CODE);
        return true;
    }

    @Nullable
    @Override
    public synchronized Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        Context context = getContext();
        // getContext() can be null before the provider is attached, in which case the type is just
        // "inner_login_".
        return PREFIX + (context != null ? context.getPackageName() : "");
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
