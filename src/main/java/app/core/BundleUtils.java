/*
 * Bundle helpers: one leaves the bundle as it is, the other stores a uid and a ref under the keys
 * "uid" and "ref".
 */
package app.core;

import android.os.Bundle;

public class BundleUtils {
    public static void doNothing(Bundle bundle) {}

    public static void putUidAndRef(Bundle bundle, long uid, String ref) {
        bundle.putLong("uid", uid);
        bundle.putString("ref", ref);
    }
}
