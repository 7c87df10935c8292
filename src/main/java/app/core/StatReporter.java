/*
 * Stores one encrypted stat value through PrefsUtil under a given group and key. It skips the call
 * when the group, key or context is missing and ignores any failure.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class StatReporter {
    /**
     * Synchronized on the class, so concurrent reports write one at a time.
     */
    public static synchronized void sendStatEvent(Context context, String type, String id, String data) {
        if (!StringUtils2.isEmpty(type) && !StringUtils2.isEmpty(id) && context != null) {
            try {
                String password = CryptoUtil.getKey();
                // The key is fetched from CryptoUtil.getKey on every call, and the encrypted text
                // is stored under id in the group named by type.
                String encryptedData = CryptoUtil.encrypt(password, data);
                Map<String, String> mapStatValues = new HashMap<>();
                mapStatValues.put(id, encryptedData);
                PrefsUtil.putValues(context, type, mapStatValues);
            } catch (Throwable th) {
                // reporting is best effort; failures are ignored
            }
        }
    }
}
