/*
 * Wraps each java.util.List operation in a try/catch. A failure, such as an out-of-range index or
 * an unsupported operation, is passed to ArkUtils.crashIfDebug, and once that returns the method
 * returns a fallback. Each method either has a fixed fallback (false, -1, 0, null or an empty
 * iterator) or returns the caller's defaultValue. A null list fails inside the try like any other
 * error, except in size and empty, which check for null first. The trailing methods are aliases
 * that delegate to the main ones, so changing a main method also changes its alias.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;

public class ListUtils {

    private static final String TAG = "ListEx";

    public static <E, C extends List<E>> boolean add(@NotNull C list, E element) {
        boolean added = false;
        try {
            // Returns false on failure, the same value as a list that refused the element.
            added = list.add(element);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
        }

        return added;
    }

    public static <E> boolean addAll(List<E> list, Collection<? extends E> collection, boolean defaultValue) {
        try {
            // A null collection throws inside addAll and is caught, so defaultValue is returned.
            return list.addAll(collection);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
            return defaultValue;
        }
    }

    public static <C extends List> void clear(@NotNull C list) {
        try {
            list.clear();
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
        }
    }

    public static <C extends List> boolean contains(@NotNull C list, Object o) {
        try {
            // Failure and absence both give false, so false does not prove the element is missing.
            return list.contains(o);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
            return false;
        }
    }

    public static <C extends List> boolean containsAll(@NotNull C list, Collection collection, boolean defaultValue) {
        try {
            return list.containsAll(collection);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
            return defaultValue;
        }
    }

    public static boolean empty(Collection<?> collection) {
        // There is no try here, so an exception from isEmpty propagates to the caller.
        return collection == null || collection.isEmpty();
    }

    public static <E, C extends List<E>> E get(@NotNull C list, int index, E defaultValue) {
        try {
            // defaultValue is replaced only on success. Index 5 on a 3-element list throws and
            // returns the caller's default, while a null stored at a valid index returns null
            // rather than the default.
            defaultValue = list.get(index);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
        }

        return defaultValue;
    }

    @Nullable
    public static <E, C extends List<E>> E getOrNull(@NotNull C list, int index) {
        // A null result cannot be told apart from a null element stored in the list.
        return get(list, index, (E) null);
    }

    public static <C extends List> int indexOf(@NotNull C list, Object o) {
        // Falls back to -1 on failure, the same value as not found.
        int index = -1;

        try {
            index = list.indexOf(o);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
        }

        return index;
    }

    public static <E, C extends List<E>> Iterator<E> iterator(@NonNull C list) {
        try {
            return list.iterator();
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
            // Returns an empty iterator rather than null, so a caller's loop simply runs zero
            // times.
            return Collections.emptyIterator();
        }
    }

    public static <C extends List> int lastIndexOf(@NotNull C list, Object o) {
        // Like indexOf, a failure yields -1.
        int index = -1;

        try {
            index = list.lastIndexOf(o);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
        }

        return index;
    }

    public static <C extends List> ListIterator listIterator(@NotNull C list) {
        try {
            return list.listIterator();
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
            // Unlike iterator, a failure here returns null, so callers must check the result
            // before use.
            return null;
        }
    }

    public static <E, C extends List<E>> E remove(@NotNull C list, int index) {
        Object removed = null;

        try {
            // Uses the by-index overload. A failure returns null, the same value as removing a
            // stored null.
            removed = list.remove(index);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
        }

        return (E) removed;
    }

    /**
     * For a list of Integer, an int literal argument selects the index overload above; pass an
     * Integer object to remove by value.
     */
    public static <E, C extends List<E>> boolean remove(@NotNull C list, E o) {
        boolean removed = false;

        try {
            removed = list.remove(o);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
        }

        return removed;
    }

    public static <C extends List> boolean removeAll(@NotNull C list, Collection collection, boolean defaultValue) {
        try {
            return list.removeAll(collection);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
            return defaultValue;
        }
    }

    public static <C extends List> void removeRange(@NotNull C list, int fromIndex, int toIndex) {
        try {
            // Clearing the subList view removes fromIndex inclusive up to toIndex exclusive from
            // the backing list, so 1..3 on [a,b,c,d] leaves [a,d].
            list.subList(fromIndex, toIndex).clear();
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
        }

    }

    public static <C extends List> boolean retainAll(@NotNull C list, Collection collection) {
        try {
            return list.retainAll(collection);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
            return false;
        }
    }

    public static <E, C extends List> E set(@NotNull C list, int index, E element) {
        Object previous = null;

        try {
            // Returns the element that was replaced, or null on failure.
            previous = list.set(index, element);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
        }

        return (E) previous;
    }

    public static <E, C extends List<E>> int size(C list) {
        // A null list gives 0 without any report, while a size() that throws is reported and also
        // gives 0.
        if (list == null) {
            return 0;
        }

        try {
            return list.size();
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
            return 0;
        }
    }

    public static <E, C extends List<E>> ArrayList<E> subListCopy(@NotNull C list, int fromIndex, int toIndex, ArrayList<E> defaultValue) {
        try {
            // Copies the range into a new ArrayList, so later changes to the source do not reach
            // the result. An invalid range returns the caller's default.
            return new ArrayList<E>(list.subList(fromIndex, toIndex));
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
            return defaultValue;
        }
    }

    public static <T, C extends List> T[] toArray(@NotNull C list, T[] array, T[] defaultValue) {
        try {
            // Standard toArray: the given array is filled and returned if it is large enough,
            // otherwise a new array of its runtime type is returned.
            return (T[]) list.toArray(array);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
            return defaultValue;
        }
    }

    public static <E, C extends List<E>> void add(@NotNull C list, int index, E element) {
        try {
            list.add(index, element);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
        }
    }

    public static <C extends List> boolean addAll(@NotNull C list, int index, @NonNull Collection collection, boolean defaultValue) {
        try {
            // Inserts the whole collection at index and shifts later elements right; index equal
            // to size appends.
            return list.addAll(index, collection);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
            return defaultValue;
        }
    }

    public static <C extends List> ListIterator listIterator(@NotNull C list, int index) {
        try {
            // An index below 0 or above size fails and returns null.
            return list.listIterator(index);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG, new Object[0]);
            return null;
        }
    }

    /**
     * The other names callers use for get, add, remove, indexOf and addAll.
     */
    public static <E, C extends List<E>> E getItem(@NotNull C list, int index, E defaultValue) {
        return get(list, index, defaultValue);
    }

    public static <E, C extends List<E>> E getOrDefault(@NotNull C list, int index, E defaultValue) {
        return get(list, index, defaultValue);
    }

    public static <E, C extends List<E>> boolean addItem(@NotNull C list, E element) {
        return add(list, element);
    }

    public static <E, C extends List<E>> void insert(@NotNull C list, int index, E element) {
        add(list, index, element);
    }

    public static <E, C extends List<E>> E removeAt(@NotNull C list, int index) {
        return remove(list, index);
    }

    /**
     * Behaves exactly like indexOf and returns -1 for both absence and failure.
     */
    public static <C extends List> int c(@NotNull C list, Object o) {
        return indexOf(list, o);
    }

    public static <E> boolean copy(List<E> list, Collection<? extends E> collection, boolean defaultValue) {
        // Despite the name, this appends to list and keeps its existing contents.
        return addAll(list, collection, defaultValue);
    }
}
