/*
 * Contract for feeding a source's bytes into several MessageDigest instances and reporting its
 * length.
 */
package app.core;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigest(final MessageDigest[] digests, final long byteCount, final int readSizePerOnce) throws IOException;
    long getLength();
}
