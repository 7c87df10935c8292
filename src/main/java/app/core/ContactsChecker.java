/*
 * Probes whether phone contacts can be read by querying the contacts provider for phone ids and
 * numbers. The cursor is closed at once, and the result is false only when the query throws. A
 * null cursor still counts as success.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;

public class ContactsChecker {
    public final @NonNull ContentResolver resolver;

    public ContactsChecker(@NonNull Context context) {
        this.resolver = context.getContentResolver();
    }

    public boolean test() {
        boolean result = true;
        Cursor phones = null;
        try {
            String[] projection = {ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.NUMBER};
            phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        } finally {
            if (phones != null) {
                phones.close();
            }
        }
        return result;
    }
}
