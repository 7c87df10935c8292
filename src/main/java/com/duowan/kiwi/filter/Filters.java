package com.duowan.kiwi.filter;

import androidx.annotation.Nullable;
import java.util.Arrays;
import java.util.List;

public class Filters {

    /**
     * Accepts only if every filter accepts. It stops at the first rejection, and a null or empty list
     * accepts everything.
     */
    public static class AndFilter<T> implements Filter<T> {
        @Nullable
        public final List<Filter<T>> filters;

        public AndFilter(@Nullable List<Filter<T>> filters) {
            this.filters = filters;
        }

        @Override
        public boolean accept(T value) {
            if (filters == null) {
                return true;
            }

            for (Filter<T> filter : filters) {
                if (!filter.accept(value)) return false;
            }

            return true;
        }
    }

    /**
     * Accepts if any filter accepts. It stops at the first acceptance, and a null or empty list
     * rejects everything.
     */
    public static class OrFilter<T> implements Filter<T> {
        @Nullable
        public final List<Filter<T>> filters;

        public OrFilter(@Nullable List<Filter<T>> filters) {
            this.filters = filters;
        }

        @Override
        public boolean accept(T value) {
            if (filters == null) return false;

            for (Filter<T> filter : filters) {
                if (filter.accept(value)) return true;
            }

            return false;
        }
    }

    /**
     * Accepts if any of the given filters accepts.
     */
    @SafeVarargs
    public static <T> Filter<T> orFilter(Filter<T>... filters) {
        return new OrFilter<>(Arrays.asList(filters));
    }
}
