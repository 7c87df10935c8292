package app.core;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out process-wide ids; PropertyAnimation takes one as the index of an animation built
 * without an explicit index.
 */
public class IdGenerator2 {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    /** A fresh id: each call answers one more than the last, starting at 1. */
    public static long nextId() {
        return NEXT_ID.getAndIncrement();
    }
}
