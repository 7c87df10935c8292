/*
 * Static helpers that forward each call to the Guava SetMultimap passed as the first argument,
 * returning its results as raw Collections.
 */
package app.core;

import com.google.common.collect.SetMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;

public final class SetMultimapDefaults {

    public static Collection get(SetMultimap setMultimap, Object key) {
        return setMultimap.get(key);
    }

    /**
     * Following Guava's contract, removeAll and replaceValues return the values they removed or
     * replaced, which callers may drop.
     */
    @CanIgnoreReturnValue
    public static Collection removeAll(SetMultimap setMultimap, Object key) {
        return setMultimap.removeAll(key);
    }


    @CanIgnoreReturnValue
    public static Collection replaceValues(SetMultimap setMultimap, Object key,
                                               Iterable values) {
        return setMultimap.replaceValues(key,values);
    }

    public static Collection entries(SetMultimap setMultimap) {
        return setMultimap.entries();
    }


}
