package app.core;

import com.dallevex.live.tracker.constant.ErrorCode;

/**
 * Base of the begin-live / take-over task flows: a task holds one reference while its request
 * runs. Dropping the last reference (releaseRef) closes it as a success and calls onClosed;
 * failWith closes it and calls onFail; release cancels it without either callback.
 * A closed task ignores later releaseRef and failWith calls.
 */
public class ReferenceCountedController {
    private int refCount = 1;
    private boolean closed;

    public synchronized boolean isClosed() {
        return closed;
    }

    public void releaseRef() {
        synchronized (this) {
            if (closed || --refCount > 0) {
                return;
            }
            close();
        }
        onClosed();
    }

    public void failWith(ErrorCode errorCode) {
        synchronized (this) {
            if (closed) {
                return;
            }
            close();
        }
        onFail(errorCode);
    }

    public void release() {
        if (!isClosed()) {
            close();
        }
    }

    public void close() {
        synchronized (this) {
            closed = true;
        }
    }

    public void onFail(ErrorCode errorCode) {
    }

    public void onClosed() {
    }
}
