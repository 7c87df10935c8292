/*
 * Closeable handle that reports its current stream source and can switch to another stream given
 * as a NamePair.
 */
package app.core;

import java.io.Closeable;

public interface ResourceHandle extends Closeable {
    NamePair getStreamSource();

    boolean selectStream(NamePair namePair);
}
