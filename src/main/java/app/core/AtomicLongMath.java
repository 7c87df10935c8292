/*
 * Lock-free helpers for long counters held in an AtomicLong, in which Long.MAX_VALUE is a sticky
 * ceiling: additions saturate to it, and neither add nor subtract changes a counter already there.
 * Each get-and-* method reads the value and computes the new one. It then retries compareAndSet
 * until no other thread changed the value in between. Subtracting below zero reports an
 * IllegalStateException through RxJavaPlugins.onError and stores zero.
 */
package app.core;

import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongMath {
    public AtomicLongMath() {
        throw new IllegalStateException("No instances!");
    }

    public static long getAndAddCap(AtomicLong atomicLong, long n) {
        long l;
        do {
            long l2 = l = atomicLong.get();
            if (l2 != Long.MAX_VALUE) continue;
            return Long.MAX_VALUE;
        } while (!atomicLong.compareAndSet(l, AtomicLongMath.addCap(l, n)));
        return l;
    }

    /**
     * Same as getAndAddCap, except a counter at Long.MIN_VALUE is also left unchanged and
     * returned.
     */
    public static long getAndAddCapBounded(AtomicLong atomicLong, long n) {
        long current;
        do {
            current = atomicLong.get();
            if (current == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (current != Long.MAX_VALUE) continue;
            return Long.MAX_VALUE;
        } while (!atomicLong.compareAndSet(current, AtomicLongMath.addCap(current, n)));
        return current;
    }

    /**
     * Saturating multiply: the division check runs only when an operand has a bit at or above bit
     * 31, because smaller non-negative factors cannot overflow. For example, 2^32 * 2^32 wraps,
     * the quotient no longer equals l2, and MAX_VALUE is returned.
     */
    public static long multiplyCap(long l, long l2) {
        long l3 = l * l2;
        if ((l | l2) >>> 31 != 0L && l3 / l != l2) {
            return Long.MAX_VALUE;
        }
        return l3;
    }

    /**
     * Returns the new value, not the old one: with current 5, n 3 stores and returns 2, while n 7
     * reports the excess and stores 0.
     */
    public static long getAndSubtractCap(AtomicLong atomicLong, long n) {
        long update;
        long current;
        do {
            current = update = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            if ((update -= n) >= 0L) continue;
            RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
            update = 0L;
        } while (!atomicLong.compareAndSet(current, update));
        return update;
    }

    public static long getAndSubtractCapBounded(AtomicLong atomicLong, long n) {
        long update;
        long current;
        do {
            current = update = atomicLong.get();
            if (current == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            if ((update -= n) >= 0L) continue;
            RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
            update = 0L;
        } while (!atomicLong.compareAndSet(current, update));
        return update;
    }

    /**
     * For non-negative inputs, a sum that wraps negative becomes Long.MAX_VALUE, e.g. MAX_VALUE +
     * 1.
     */
    public static long addCap(long l, long l2) {
        if ((l += l2) < 0L) {
            l = Long.MAX_VALUE;
        }
        return l;
    }
}
