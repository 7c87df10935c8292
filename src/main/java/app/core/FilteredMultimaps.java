/*
 * Static helper that returns the given multimap's unfiltered_2 result, so callers can reach it
 * through this class.
 */
package app.core;

import com.google.common.collect.FilteredSetMultimap;
import com.google.common.collect.Multimap;

public final class FilteredMultimaps {
    public static Multimap $default$unfiltered(FilteredSetMultimap _this) {
        return _this.unfiltered_2();
    }
}
