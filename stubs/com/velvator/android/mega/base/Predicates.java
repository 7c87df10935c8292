/*
 * Stand-in for com.velvator.android.mega.base (the maker's in-house base library), which no
 * registry serves. Only the members the app calls.
 */
package com.velvator.android.mega.base;

import java.util.function.Predicate;

public final class Predicates {

    private Predicates() {
    }

    /** Matches every value that is not null. */
    public static <T> Predicate<T> notNull() {
        return value -> value != null;
    }
}
