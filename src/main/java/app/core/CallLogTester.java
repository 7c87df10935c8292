/*
 * Probes write access to the call log. test inserts an incoming-call row and reports success when
 * the provider returns a positive row id. It then deletes rows whose number is "1", whether or not
 * the insert worked. Any exception from the provider reaches the caller.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CallLog;

import androidx.annotation.NonNull;

/**
 * Tests whether an entry can be inserted into the native call log
 */
public class CallLogTester {
    @NonNull
    public final ContentResolver resolver;

    public CallLogTester(@NonNull Context context) {
        this.resolver = context.getContentResolver();
    }

    @SuppressLint("MissingPermission")
    public boolean test() throws Throwable {
        try {

            final ContentValues values = new ContentValues();
            values.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
            // Insert a dummy entry; it is removed again in the finally block.
            values.put(CallLog.Calls.NUMBER, "1");
            values.put(CallLog.Calls.DATE, 20080808);
            values.put(CallLog.Calls.NEW, "0");

            final Uri uri = this.resolver.insert(CallLog.Calls.CONTENT_URI, values);
            // parseId reads the id from the last path segment of the returned Uri.
            final long uriId = ContentUris.parseId(uri);

            // An id of zero or less counts as failure.
            return uriId > 0;

        } finally {
            this.resolver.delete(CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER + "=?", new String[]{"1"});
        }
    }
}
