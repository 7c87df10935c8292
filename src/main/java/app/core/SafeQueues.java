/*
 * Static wrappers around each Queue operation that catch any exception, pass it to
 * BaseApi.crashIfDebug tagged "QueueEx", and return a fallback instead of throwing. The fallbacks
 * are false for boolean results, null for elements, iterators and the typed toArray, 0 for size,
 * and an empty array for the untyped toArray. The timed poll also restores the thread's interrupt
 * flag. A fallback can look like a real result, so callers cannot tell a failure from, for
 * example, an element that was simply absent.
 */
package app.core;

import com.dallevex.live.common.api.BaseApi;

import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class SafeQueues {
    /**
     * On a full capacity-bounded queue, add throws IllegalStateException; here that becomes false,
     * the same result offer gives.
     */
    public static <E, Q extends Queue<E>>  boolean add(@NotNull Q q, E element) {
        try {
            return q.add(element);
        } catch (Exception e) {
            BaseApi.crashIfDebug("QueueEx", e);
            return false;
        }
    }

    public static <E, Q extends Queue<E>> boolean addAll(@NotNull  Q q, @NotNull Collection<? extends E> collection) {
        try {
            return q.addAll(collection);
        } catch (Exception e) {
            BaseApi.crashIfDebug("QueueEx", e);
            return false;
        }
    }

    public static <E, Q extends Queue<E>> void clear(@NotNull Q q) {
        try {
            q.clear();
        } catch (Exception e) {
            BaseApi.crashIfDebug("QueueEx", e);
        }
    }

    public static <E, Q extends Queue<E>> boolean contains(@NotNull Q q, E element) {
        try {
            return q.contains(element);
        } catch (Exception e) {
            BaseApi.crashIfDebug("QueueEx", e);
            return false;
        }
    }

    public static <E, Q extends Queue<E>> boolean containsAll(@NotNull Q q, @NotNull Collection<?> collection) {
        try {
            return q.containsAll(collection);
        } catch (Exception e) {
            BaseApi.crashIfDebug("QueueEx", e);
            return false;
        }
    }

    /**
     * On an empty queue, element throws NoSuchElementException and this returns null, just like
     * peek would.
     */
    public static <E, Q extends Queue<E>> E element(@NotNull Q q) {
        try {
            return q.element();
        } catch (Exception e) {
            BaseApi.crashIfDebug("QueueEx", e);
            return null;
        }
    }

    /**
     * On failure this returns false, which reads as "has elements", so a false result does not
     * prove the queue holds anything.
     */
    public static <E, Q extends Queue<E>> boolean isEmpty(@NotNull Q q) {
        try {
            return q.isEmpty();
        } catch (Exception e) {
            BaseApi.crashIfDebug("QueueEx", e);
            return false;
        }
    }

    /**
     * Callers must check for null before iterating, because a failure returns no iterator at all.
     */
    public static <E, Q extends Queue<E>> Iterator<E> iterator(@NotNull Q q) {
        try {
            return q.iterator();
        } catch (Exception e) {
            BaseApi.crashIfDebug("QueueEx", e);
            return null;
        }
    }

    public static <E, Q extends Queue<E>> boolean offer(@NotNull Q q, E element) {
        try {
            return q.offer(element);
        } catch (Exception e) {
            BaseApi.crashIfDebug("QueueEx", e);
            return false;
        }
    }
    public static <E, Q extends Queue<E>> E peek(@NotNull Q q) {
        try {
            return q.peek();
        } catch (Exception e) {
            BaseApi.crashIfDebug("QueueEx", e);
            return null;
        }
    }
    public static <E, Q extends Queue<E>> E poll(@NotNull Q q) {
        try {
            return q.poll();
        } catch (Exception e) {
            BaseApi.crashIfDebug("QueueEx", e);
            return null;
        }
    }
    public static <E, Q extends Queue<E>> boolean remove(@NotNull Q q, Object element) {
        try {
            return q.remove(element);
        } catch (Exception e) {
            BaseApi.crashIfDebug("QueueEx", e);
            return false;
        }
    }
    public static <E, Q extends Queue<E>> boolean removeAll(@NotNull Q q, @NotNull Collection<?> collection) {
        try {
            return q.removeAll(collection);
        } catch (Exception e) {
            BaseApi.crashIfDebug("QueueEx", e);
            return false;
        }
    }
    public static <E, Q extends Queue<E>> boolean retainAll(@NotNull Q q, @NotNull Collection<?> collection) {
        try {
            return q.retainAll(collection);
        } catch (Exception e) {
            BaseApi.crashIfDebug("QueueEx", e);
            return false;
        }
    }
    /**
     * A failure reports 0, which makes the queue look empty.
     */
    public static <E, Q extends Queue<E>> int size(@NotNull  Q q) {
        try {
            return q.size();
        } catch (Exception e) {
            BaseApi.crashIfDebug("QueueEx", e);
            return 0;
        }
    }
    public static <E, Q extends Queue<E>> Object[] toArray( @NotNull Q q) {
        try {
            return q.toArray();
        } catch (Exception e) {
            BaseApi.crashIfDebug("QueueEx", e);
            return new Object[0];
        }
    }

    /**
     * Restoring the interrupt flag keeps the cancellation visible to the calling thread after a
     * null return.
     */
    public static <E, Q extends BlockingQueue<E>> E poll(@NotNull  Q q, long timeout, TimeUnit unit) {
        try {
            return q.poll(timeout, unit);
        } catch (Exception e) {
            if (e instanceof InterruptedException) Thread.currentThread().interrupt();
            BaseApi.crashIfDebug("QueueEx", e);
            return null;
        }
    }
    /**
     * On an empty queue, remove throws NoSuchElementException and this returns null, matching
     * poll.
     */
    public static <E, Q extends Queue<E>> E remove(@NotNull Q q) {
        try {
            return q.remove();
        } catch (Exception e) {
            BaseApi.crashIfDebug("QueueEx", e);
            return null;
        }
    }
    /**
     * Unlike the untyped overload, a failure here returns null, not an empty array.
     */
    public static  <E, Q extends Queue<E>> E[] toArray( @NotNull  Q q, @NotNull E[] array) {
        try {
            return q.toArray(array);

        } catch (Exception e) {
            BaseApi.crashIfDebug("QueueEx", e);
            return null;
        }


    }

}
