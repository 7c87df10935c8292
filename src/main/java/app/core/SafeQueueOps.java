/*
 * Static wrappers around Queue and Collection operations, plus the timed BlockingQueue.poll. Each
 * wrapper catches any Exception from the underlying call, passes it to ArkUtils.crashIfDebug with
 * the tag "QueueEx", and returns a neutral fallback: false for booleans, null for objects, 0 for
 * size, and an empty array for the untyped toArray. Callers cannot tell a caught failure from a
 * genuine result. For example, poll on an empty queue and a poll that threw both give null.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class SafeQueueOps {

    /**
     * Under the Queue contract, add on a full capacity-bounded queue throws IllegalStateException.
     * Here that becomes false, matching offer.
     */
    public static <E, Q extends Queue<E>> boolean add(@NotNull Q queue, E e) {
        try {
            return queue.add(e);
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }
        return false;
    }

    public static <E, Q extends Queue<E>> boolean addAll(@NotNull Q queue, @NonNull Collection<? extends E> c) {
        try {
            return queue.addAll(c);
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }
        return false;
    }

    public static <E, Q extends Queue<E>> void clear(@NotNull Q queue) {
        try {
            queue.clear();
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }

    }

    public static <E, Q extends Queue<E>> boolean contains(@NotNull Q queue, E e) {
        try {
            return queue.contains(e);
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }
        return false;
    }

    public static <E, Q extends Queue<E>> boolean containsAll(@NotNull Q queue, @NonNull Collection<?> c) {
        try {
            return queue.containsAll(c);
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }
        return false;
    }

    /**
     * Under the Queue contract, element throws NoSuchElementException on an empty queue. Here it
     * returns null, behaving like peek.
     */
    public static <E, Q extends Queue<E>> E element(@NotNull Q queue) {
        try {
            return queue.element();
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }
        return null;
    }

    /**
     * A failing isEmpty reports false, meaning non-empty.
     */
    public static <E, Q extends Queue<E>> boolean isEmpty(@NotNull Q queue) {
        try {
            return queue.isEmpty();
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }
        return false;
    }

    /**
     * Returns null on failure, so callers must check before iterating.
     */
    public static <E, Q extends Queue<E>> Iterator<E> iterator(@NotNull Q queue) {
        try {
            return queue.iterator();
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }
        return null;
    }

    public static <E, Q extends Queue<E>> boolean offer(@NotNull Q queue, E e) {
        try {
            return queue.offer(e);
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }
        return false;
    }

    public static <E, Q extends Queue<E>> E peek(@NotNull Q queue) {
        try {
            return queue.peek();
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }
        return null;
    }

    public static <E, Q extends Queue<E>> E poll(@NotNull Q queue) {
        try {
            return queue.poll();
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }
        return null;
    }

    public static <E, Q extends BlockingQueue<E>> E poll(@NotNull Q queue, long timeout, TimeUnit unit) {
        try {
            // An interruption while waiting is caught as well. The thread's interrupt status is
            // restored and null is returned.
            return queue.poll(timeout, unit);
        } catch (InterruptedException e1){
            // This branch must come before the general catch, because Java rejects a catch for a
            // subclass placed after its superclass. It does not call crashIfDebug.
            Thread.currentThread().interrupt();
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }
        return null;
    }

    /**
     * Under the Queue contract, remove throws NoSuchElementException on an empty queue. Here it
     * returns null, behaving like poll.
     */
    public static <E, Q extends Queue<E>> E remove(@NotNull Q queue) {
        try {
            return queue.remove();
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }
        return null;
    }

    public static <E, Q extends Queue<E>> boolean remove(@NotNull Q queue, Object o) {
        try {
            return queue.remove(o);
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }
        return false;
    }

    public static <E, Q extends Queue<E>> boolean removeAll(@NotNull Q queue, @NonNull Collection<?> c) {
        try {
            return queue.removeAll(c);
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }
        return false;
    }

    public static <E, Q extends Queue<E>> boolean retainAll(@NotNull Q queue, @NonNull Collection<?> c) {
        try {
            return queue.retainAll(c);
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }
        return false;
    }

    /**
     * The only wrapper that accepts a null queue. It returns 0 without reporting anything.
     */
    public static <E, Q extends Queue<E>> int size(Q queue) {
        if(queue == null){
            return 0;
        }
        try {
            return queue.size();
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }
        return 0;
    }


    /**
     * Falls back to an empty array, unlike the typed overload, which returns null.
     */
    public static <E, Q extends Queue<E>> Object[] toArray(@NotNull Q queue) {
        try {
            return queue.toArray();
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }
        return new Object[0];
    }

    /**
     * An ArrayStoreException, raised when an element does not fit the component type of a, is
     * caught here and yields null.
     */
    public static <E, Q extends Queue<E>> E[] toArray(@NotNull Q queue, @NonNull E[] a) {
        try {
            return queue.toArray(a);
        } catch (Exception e1){
            ArkUtils.crashIfDebug(e1, "QueueEx");
        }
        return null;
    }
}
