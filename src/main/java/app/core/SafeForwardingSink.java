/*
 * Wraps an Okio sink so that the first IOException from write, flush or close is caught: the
 * method sets hasFailed and calls onWriteError, and after that every call returns without touching
 * the wrapped sink.
 */
package app.core;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class SafeForwardingSink extends ForwardingSink {
    public boolean hasFailed;
    public SafeForwardingSink(Sink sink) {
        super(sink);
    }

    @Override
    public void close() throws IOException {
        if (hasFailed) {
            return;
        }
        try {
            super.close();
        } catch (IOException e) {
            hasFailed = true;
            onWriteError(e);
        }
    }

    @Override
    public void flush() throws IOException {
        if (hasFailed) {
            return;
        }
        try {
            super.flush();
        } catch (IOException e) {
            hasFailed = true;
            onWriteError(e);
        }
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (hasFailed) {
            // Skipping still consumes the bytes from source, so the caller's buffer is drained as
            // if the write had succeeded.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            hasFailed = true;
            onWriteError(e);
        }
    }

    /**
     * Empty hook, called only for the first failure, because every later call returns before
     * reaching the wrapped sink.
     */
    public void onWriteError(IOException e) {
    }
}
