/*
 * Wraps each Set operation in a try/catch so a throwing set does not escape to the caller. Every
 * caught exception goes to BaseApi.crashIfDebug with the SetEx tag, and when that returns the
 * wrapper hands back a fallback: false for add, containsAll, remove, removeAll and retainAll, the
 * caller's def for addAll and contains, an empty iterator, or null from both toArray forms.
 */
package app.core;

import com.dallevex.live.common.api.BaseApi;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class SafeSetOps {

    //boolean add(E element)
    public static <E, S extends Set<E>> boolean add(@NotNull S set, E obj) {
        try {
            return set.add(obj);
        } catch (Exception e) {
            BaseApi.crashIfDebug(TAG, e);
        }
        return false;
    }


    //boolean addAll(Collection c)
    public static <E, S extends Set<E>> boolean addAll(@NotNull S set, Collection collection, boolean def) {
        try {
            return set.addAll(collection);
        } catch (Exception e) {
            BaseApi.crashIfDebug(TAG, e);
        }
        return def;
    }

    //void clear()
    public static <E, S extends Set<E>> void clear(@NotNull S set) {
        try {
            set.clear();
        } catch (Exception e) {
            BaseApi.crashIfDebug(TAG, e);
        }
    }

    //boolean contains(Object o)
    public static <E, S extends Set<E>> boolean contains(@NotNull S set, E obj, boolean def) {
        try {
            return set.contains(obj);
        } catch (Exception e) {
            BaseApi.crashIfDebug(TAG, e);
        }
        return def;
    }

    //boolean containsAll(Collection c)
    public static <E, S extends Set<E>> boolean containsAll(@NotNull S set, Collection<?> collection) {
        try {
            return set.containsAll(collection);
        } catch (Exception e) {
            BaseApi.crashIfDebug(TAG, e);
        }
        return false;
    }

    //Iterator<E> iterator()
    public static <E, C extends Set<E>> Iterator<E> iterator(@NotNull C set) {
        try {
            return set.iterator();
        } catch (Exception e) {
            BaseApi.crashIfDebug(TAG, e);
        }
        return Collections.emptyIterator();
    }

    //boolean remove(Object o)
    public static <E, S extends Set<E>> boolean remove(@NotNull S set, E obj) {
        try {
            return set.remove(obj);
        } catch (Exception e) {
            BaseApi.crashIfDebug(TAG, e);
        }
        return false;
    }

    //boolean removeAll(Collection c)
    public static <E, S extends Set<E>> boolean removeAll(@NotNull S set, Collection<?> collection) {
        try {
            return set.removeAll(collection);
        } catch (Exception e) {
            BaseApi.crashIfDebug(TAG, e);
        }

        return false;
    }

    //boolean retainAll(Collection c)
    public static <E, S extends Set<E>> boolean retainAll(@NotNull S vector, Collection<?> collection) {
        try {
            return vector.retainAll(collection);
        } catch (Exception e) {
            BaseApi.crashIfDebug(TAG, e);
        }
        return false;
    }

    //Object[] toArray()
    public static <E, S extends Set<E>> Object[] toArray(@NotNull S set) {
        try {
            return set.toArray();
        } catch (Exception e) {
            BaseApi.crashIfDebug(TAG, e);
        }
        return null;
    }

    //<T> T[] toArray(T[] a)
    public static <T, S extends Set<T> >T[] toArray(@NotNull S set, T[] t) {
        try {
            return set.toArray(t);
        } catch (Exception e) {
            BaseApi.crashIfDebug(TAG, e);
        }
        return null;
    }


    private static final String TAG = "SetEx";
}
