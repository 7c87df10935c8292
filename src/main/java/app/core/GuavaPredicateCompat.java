/*
 * Calls a raw Guava Predicate's apply on the input and returns the boolean result.
 */
package app.core;

import com.google.common.base.Predicate;

public final class GuavaPredicateCompat {
    public static boolean test(Predicate predicate, Object input) {
        return predicate.apply(input);
    }
}
