/*
 * Wraps List operations in try/catch so that a failing call returns a fallback instead of
 * throwing. Every catch passes the exception to BaseApi.crashIfDebug under the tag ListEx. It then
 * returns false, -1, null, an empty iterator or a caller-supplied default, depending on the
 * method. A null list throws NullPointerException inside the try, so a null argument also ends in
 * the fallback despite the @NotNull marks. The class keeps no state.
 */
package app.core;

import com.dallevex.live.common.api.BaseApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;

public class CrashSafeListUtil {

    /**
     * Returns the list's own add result, or false when add throws, for example on an unmodifiable
     * list.
     */
    public static <E, C extends List<E>> boolean add(@NotNull C l, E element) {
        boolean ret = false;

        try {
            ret = l.add(element);
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
        }

        return ret;
    }

    /**
     * defaultValue is returned only when addAll throws; a normal false from the list passes
     * through unchanged.
     */
    public static <C extends List> boolean addAll(@NotNull C l, Collection<?> elements, boolean defaultValue) {
        try {
            return l.addAll(elements);
        } catch (Exception e) {
        	BaseApi.crashIfDebug("ListEx", e);
            return defaultValue;
        }
    }

    public static <C extends List> void clear(@NotNull C l) {
        try {
            l.clear();
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
        }

    }

    public static <C extends List> boolean contains(@NotNull C l, Object element) {
        try {
            return l.contains(element);
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
            return false;
        }
    }

    public static <C extends List> boolean containsAll(@NotNull C l, Collection<?> elements, boolean defaultValue) {
        try {
            return l.containsAll(elements);
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
            return defaultValue;
        }
    }

    /**
     * Null-safe: null counts as empty.
     */
    public static boolean empty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * An index out of range, such as 5 on a three-element list, returns defaultValue. A stored
     * null is returned as null too, so callers cannot tell it from a default of null.
     */
    public static <E, C extends List<E>> E get(@NotNull C l, int index, E defaultValue) {
        try {
            return l.get(index);
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
            return defaultValue;
        }
    }

    public static <C extends List> int indexOf(@NotNull C l, Object element) {
        try {
            return l.indexOf(element);
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
            // On failure it returns -1, the same as not found.
            return -1;
        }
    }

    public static <E, C extends List<E>> Iterator<E> iterator(@NotNull C l) {
        try {
            return l.iterator();
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
            return Collections.emptyIterator();
        }
    }

    public static <C extends List> int lastIndexOf(@NotNull C l, Object element) {
        try {
            return l.lastIndexOf(element);
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
            // Returns -1 on failure, the usual value for not found.
            return -1;
        }
    }

    /**
     * Returns null rather than an empty iterator on failure, so callers must check it before use.
     */
    public static <C extends List> ListIterator listIterator(@NotNull C l) {
        try {
            return l.listIterator();
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
            return null;
        }
    }

    /**
     * Removes by position; null is returned on failure, which matches a removed null element. With
     * a List<Integer> and an int argument this overload is chosen over remove(l, element), since
     * it applies without boxing.
     */
    public static <E, C extends List<E>> E remove(@NotNull C l, int index) {
        try {
            return l.remove(index);
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
            return null;
        }
    }

    public static <C extends List> boolean removeAll(@NotNull C l, Collection<?> elements, boolean defaultValue) {
        try {
            return l.removeAll(elements);
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
            return defaultValue;
        }
    }

    /**
     * Clears the half-open range [fromIndex, toIndex) through a subList view. An invalid range,
     * such as fromIndex greater than toIndex, throws inside the try and leaves the list untouched.
     */
    public static <C extends List> void removeRange(@NotNull C l, int fromIndex, int toIndex) {
        try {
            l.subList(fromIndex, toIndex).clear();
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
        }

    }

    public static <C extends List> boolean retainAll(@NotNull C l, Collection<?> elements) {
        try {
            return l.retainAll(elements);
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
            return false;
        }
    }

    /**
     * Returns the replaced element, or null on failure.
     */
    public static <E, C extends List> E set(@NotNull C l, int index, E element) {
        try {
            return (E) l.set(index, element);
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
            return null;
        }
    }

    /**
     * Copies the range into a new ArrayList, so later changes to the source do not show in the
     * result, unlike a plain subList view.
     */
    public static <E, C extends List<E>> ArrayList<E> subListCopy(@NotNull C l, int fromIndex, int toIndex, ArrayList<E> defaultValue) {
        try {
            return new ArrayList(l.subList(fromIndex, toIndex));
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
            return defaultValue;
        }
    }

    /**
     * Follows List.toArray(T[]): if a is too short, a new array of the same type is returned.
     * defaultValue is returned only on an exception, such as ArrayStoreException for an
     * incompatible element type.
     */
    public static <T, C extends List> T[] toArray(@NotNull C l, T[] a, T[] defaultValue) {
        try {
            return (T[]) l.toArray(a);
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
            return defaultValue;
        }
    }

    public static <E, C extends List<E>> void add(@NotNull C l, int index, E element) {
        try {
            l.add(index, element);
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
        }

    }

    public static <C extends List> boolean addAll(@NotNull C l, int index, @NotNull Collection<?> elements, boolean defaultValue) {
        try {
            return l.addAll(index, elements);
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
            return defaultValue;
        }
    }

    public static <C extends List> ListIterator listIterator(@NotNull C l, int index) {
        try {
            return l.listIterator(index);
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
            return null;
        }
    }

    /**
     * Removes the first equal element; see remove(l, index) for which overload an int argument
     * picks.
     */
    public static <E, C extends List<E>> boolean remove(@NotNull C l, E element) {
        try {
            return l.remove(element);
        } catch (Exception e) {
            BaseApi.crashIfDebug("ListEx", e);
            return false;
        }
    }
}
