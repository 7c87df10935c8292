/*
 * Closes a Closeable unless it is null, holding a lock on the class while closing; IOException
 * propagates to the caller.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils2 {

    public static final void close(Closeable closeable) throws IOException {
        if (closeable != null) {
            synchronized (IoUtils2.class) {
                closeable.close();
            }
        }
    }

}
