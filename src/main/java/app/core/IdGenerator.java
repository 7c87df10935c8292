/*
 * Builds string identifiers from the device id and app id held by StreamInfoHolder, the current
 * time in milliseconds and, in one case, a random number. Most results are passed through
 * HashUtils.hash and upper-cased. Two calls in the same millisecond on one device can return the
 * same value from every method except generateUniqueId.
 */
package app.core;

import android.text.TextUtils;

public class IdGenerator {

    public static String generatePrefixedId() {
        String prefix = "A_";
        // Example: device id abc at time 1700 yields A_abc_1700.
        return prefix + (StreamInfoHolder.getInstance().getDeviceId() + "_" + System.currentTimeMillis());
    }

    public static String generateUniqueId() {
        String source = StreamInfoHolder.getInstance().getAppId()
                + StreamInfoHolder.getInstance().getDeviceId()
                + System.currentTimeMillis()
                + Math.random();
        String hash = HashUtils.hash(source);
        // Falls back to the raw concatenation when hashing yields null or empty. The source always
        // contains the time digits, so the result is never empty.
        if (TextUtils.isEmpty(hash)) hash = source;
        return hash.toUpperCase();
    }

    public static String generateSessionId() {
        return HashUtils.hash(StreamInfoHolder.getInstance().getDeviceId()) + "-" + String.valueOf(System.currentTimeMillis());
    }

    public static String hashWithTimestamp(String input) {
        String hash = HashUtils.hash(input + String.valueOf(System.currentTimeMillis()));
        return hash.toUpperCase();
    }

    public static String generateHashedId() {
        String source = StreamInfoHolder.getInstance().getDeviceId() + String.valueOf(System.currentTimeMillis());
        return HashUtils.hash(source.toUpperCase()).toUpperCase();
    }

    public static String getKeyWithoutDash() {
        String deviceId = StreamInfoHolder.getInstance().getDeviceId();
        if (deviceId.contains("-")) {
            // Every dash becomes the letter n, so a-b-c becomes anbnc.
            return deviceId.replace("-", "n");
        }
        return deviceId;
    }
}
