/*
 * Static helpers that forward get, removeAll and replaceValues to the ListMultimap passed as the
 * first argument. Each returns the multimap's result unchanged, typed as a plain Collection.
 */
package app.core;

import com.google.common.collect.ListMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;

public final class ListMultimapDefaults {

    public static Collection $default$get(ListMultimap listMultimap, Object key) {
        return listMultimap.get(key);
    }

    @CanIgnoreReturnValue
    public static Collection $default$removeAll(ListMultimap listMultimap, Object key) {
        return listMultimap.removeAll(key);
    }

    @CanIgnoreReturnValue
    public static Collection $default$replaceValues(ListMultimap listMultimap, Object key, Iterable iterable) {
        return listMultimap.replaceValues(key, iterable);
    }
}
