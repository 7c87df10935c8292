/*
 * Runs java.util.List operations inside try blocks, so a bad index, a null list or an unsupported
 * operation is passed to MTPApi.DEBUGGER.crashIfDebug under TAG instead of being thrown, and a
 * fallback is returned in place of the result. The fallback differs by method: some methods take a
 * caller default, while others return false, null, -1, an empty iterator or nothing. Every method
 * is static and stateless and works on the caller's list in place; empty is the only one without a
 * try block.
 */
package com.dallevex.dynamicres.impl.hyex;

import androidx.annotation.NonNull;

import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;

public class ListEx {

    public static final String TAG = "ListEx";

    /**
     * A valid index that holds null returns null. defaultValue is returned only when list.get
     * throws, e.g. for index 2 on a two-element list.
     */
    public static <E, C extends List<E>> E get(@NotNull C list, int index, E defaultValue) {
        E res = defaultValue;
        try {
            res = list.get(index);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }

    /**
     * For a List<Integer>, remove(list, 1) binds to the int-index overload below, because Java
     * prefers it over boxing. remove(list, Integer.valueOf(1)) binds here and removes the first
     * element equal to 1.
     */
    public static <E, C extends List<E>> boolean remove(@NotNull C list, E element) {
        boolean res = false;
        try {
            res = list.remove(element);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }

    /**
     * Returns null on failure, which looks the same as removing a slot that held null.
     */
    public static <E, C extends List<E>> E remove(@NotNull C list, int index) {
        E oldValue = null;
        try {
            oldValue = list.remove(index);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return oldValue;
    }
    /**
     * Valid indexes run from 0 to size inclusive, where size appends; any index outside that
     * throws and is caught.
     */
    public static <E, C extends List<E>> void add(@NotNull C list, int index, E element) {
        try {
            list.add(index, element);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
    }
    /**
     * On failure returns false instead of the result of list.add.
     */
    public static <E, C extends List<E>> boolean add(@NotNull C list, E e) {
        boolean res = false;
        try {
            res = list.add(e);
        } catch (Exception e1) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e1);
        }
        return res;
    }

    /**
     * Returns defaultValue on failure, such as an index beyond size, so the caller decides what a
     * failed insert reports.
     */
    public static <C extends List> boolean addAll(@NotNull C list, int index, @NonNull Collection collection, boolean defaultValue) {
        boolean res = defaultValue;
        try {
            res = list.addAll(index, collection);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }

    public static <C extends List> boolean addAll(@NotNull C list, Collection collection, boolean defaultValue) {
        boolean res = defaultValue;
        try {
            res = list.addAll(collection);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }

    /**
     * Returns the replaced element, or null on failure. The unchecked cast to E is needed because
     * the raw List returns Object.
     */
    public static <E, C extends List> E set(@NotNull C list, int index, E element) {
        E oldValue = null;
        try {
            oldValue = (E) list.set(index, element);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return oldValue;
    }

    public static <C extends List> boolean contains(@NotNull C list, Object obj) {
        boolean res = false;
        try {
            res = list.contains(obj);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }

    public static <C extends List> boolean retainAll(@NotNull C list, Collection collection) {
        boolean res = false;
        try {
            res = list.retainAll(collection);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }

    public static <C extends List> void clear(@NotNull C list) {
        try {
            list.clear();
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
    }

    /**
     * Returns null, not an empty iterator, when index is outside 0 to size, so callers must check
     * the result before use; iterator below behaves differently.
     */
    public static <C extends List> ListIterator listIterator(@NotNull C list, int index) {
        ListIterator iterator = null;
        try {
            iterator = list.listIterator(index);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return iterator;
    }

    public static <C extends List> boolean removeAll(@NotNull C list, Collection collection, boolean defaultValue) {
        boolean res = defaultValue;
        try {
            res = list.removeAll(collection);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }

    public static <C extends List> boolean containsAll(@NotNull C list, Collection collection, boolean defaultValue) {
        boolean res = defaultValue;
        try {
            res = list.containsAll(collection);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }
    /**
     * Falls back to Collections.emptyIterator(), so a loop over the result runs zero times instead
     * of failing.
     */
    public static <E, C extends List<E>> Iterator<E> iterator(@NonNull C list) {
        Iterator<E> res = Collections.emptyIterator();
        try {
            res = list.iterator();
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }
    /**
     * Treats null and empty alike: empty(null) and empty(new ArrayList<>()) both return true.
     */
    public static boolean empty(Collection<?> collection) {
        if (collection == null) {
            return true;
        }
        return collection.isEmpty();
    }
    /**
     * Under the List.toArray contract, array is filled and returned when it is large enough;
     * otherwise a new array of the same runtime type is made. A mismatched component type raises
     * ArrayStoreException and gives defaultValue.
     */
    public static <T, C extends List> T[] toArray(@NotNull C list, T[] array, T[] defaultValue) {
        T[] res = defaultValue;
        try {
            res = (T[]) list.toArray(array);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }
    public static <C extends List> int indexOf(@NotNull C list, Object object) {
        // On failure this gives -1, the same value as not found.
        int res = -1;
        try {
            res = list.indexOf(object);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }
    public static <C extends List> int lastIndexOf(@NotNull C list, Object object) {
        // Same as indexOf: -1 on failure.
        int res = -1;
        try {
            res = list.lastIndexOf(object);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }

    /**
     * Copies the view into a new ArrayList, so later changes to list do not affect the result.
     * Example: [a, b, c, d] with 1 and 3 gives [b, c], while 3 and 1 throws and returns
     * defaultValue.
     */
    public static <E, C extends List<E>> ArrayList<E> subListCopy(@NotNull C list, int fromIndex, int toIndex, ArrayList<E> defaultValue) {
        ArrayList<E> res = defaultValue;
        try {
            res = new ArrayList<>(list.subList(fromIndex, toIndex));
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }

    /**
     * Clearing the subList view removes those elements from list itself: [a, b, c, d] with 1 and 3
     * leaves [a, d]. A fixed-size or unmodifiable list throws, and the exception is caught.
     */
    public static <C extends List> void removeRange(@NotNull C list, int fromIndex, int toIndex) {
        try {
            list.subList(fromIndex, toIndex).clear();
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
    }
}
