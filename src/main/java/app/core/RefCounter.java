/*
 * Holds a use count that starts at one; increment adds one.
 */
package app.core;

import android.content.ServiceConnection;

public class RefCounter {
    public int refCount = 1;

    public RefCounter(ServiceConnection connection) {
    }

    public void increment() {
        refCount++;
    }
}
