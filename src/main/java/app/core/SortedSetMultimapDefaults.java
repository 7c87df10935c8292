/*
 * Static helpers that forward get, removeAll and replaceValues to a raw SortedSetMultimap, typed
 * once as Collection and once as Set. Each returns exactly what the multimap returns: a live view
 * for get, and the removed or replaced values for the other two.
 */
package app.core;

import com.google.common.collect.SortedSetMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Set;

public final class SortedSetMultimapDefaults {

    public static Collection get(SortedSetMultimap multimap, Object key) {
        return multimap.get(key);
    }

    @CanIgnoreReturnValue
    public static Collection removeAll(SortedSetMultimap multimap, Object key) {
        return multimap.removeAll(key);
    }

    @CanIgnoreReturnValue
    public static Collection replaceValues(SortedSetMultimap multimap, Object key, Iterable values) {
        return multimap.replaceValues(key, values);
    }

    /**
     * Needs no cast because SortedSetMultimap declares get as returning a SortedSet.
     */
    public static Set getAsSet(SortedSetMultimap multimap, Object key) {
        return multimap.get(key);
    }

    @CanIgnoreReturnValue
    public static Set removeAllAsSet(SortedSetMultimap multimap, Object key) {
        return multimap.removeAll(key);
    }

    @CanIgnoreReturnValue
    public static Set replaceValuesAsSet(SortedSetMultimap multimap, Object key, Iterable values) {
        return multimap.replaceValues(key, values);
    }
}
