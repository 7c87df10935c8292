/*
 * Wraps common Collection operations so that any exception the collection throws is handed to
 * ArkUtils.crashIfDebug, and the caller gets a neutral result instead: false, an empty iterator or
 * 0.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public class CollectionEx {

    /**
     * A null collection throws NullPointerException inside the try, so it is reported and yields
     * false like any other failure; clear, contains, iterator and remove behave the same way.
     */
    public static <E, C extends Collection<E>> boolean add(@NotNull C collection, E e) {
        try {
            return collection.add(e);
        } catch (Exception t) {
            ArkUtils.crashIfDebug(t, "CollectionEx");
        }

        return false;
    }

    public static <C extends Collection> void clear(@NotNull C collection) {
        try {
            collection.clear();
        } catch (Exception t) {
            ArkUtils.crashIfDebug(t, "CollectionEx");
        }
    }


    public static <C extends Collection> boolean contains(@NotNull C collection, Object o) {
        try {
            return collection.contains(o);
        } catch (Exception t) {
            ArkUtils.crashIfDebug(t, "CollectionEx");
        }

        return false;
    }


    /**
     * Returning an empty iterator rather than null lets callers loop over the result without a
     * null check.
     */
    public static <C extends Collection> Iterator iterator(@NonNull C collection) {
        try {
            return collection.iterator();
        } catch (Exception t) {
            ArkUtils.crashIfDebug(t, "CollectionEx");
        }

        return Collections.emptyIterator();
    }

    public static <E, C extends Collection<E>> boolean remove(@NotNull C collection, E e) {
        try {
            return collection.remove(e);
        } catch (Exception t) {
            ArkUtils.crashIfDebug(t, "CollectionEx");
        }

        return false;
    }

    /**
     * Unlike the other helpers, a null collection returns 0 here directly, without being reported.
     */
    public static <E, C extends Collection<E>> int size(C collection) {
        if (collection == null) {
            return 0;
        }
        try {
            return collection.size();
        } catch (Exception t) {
            ArkUtils.crashIfDebug(t, "CollectionEx");
        }

        return 0;
    }

}
