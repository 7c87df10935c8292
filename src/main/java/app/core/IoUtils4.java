/*
 * Closes a Closeable under a class-wide lock, ignoring null and letting IOException propagate.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils4 {
    static public void close(Closeable closeable) throws IOException {
        if (closeable == null)
            return;
        synchronized (IoUtils4.class) {
            closeable.close();
        }
    }
}
