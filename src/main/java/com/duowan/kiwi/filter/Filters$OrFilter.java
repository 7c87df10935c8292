package com.duowan.kiwi.filter;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Accepts if any filter accepts. It stops at the first acceptance, and a null or empty list
 * rejects everything.
 */
public class Filters$OrFilter<T> implements Filter<T> {
    @Nullable
    public final List<Filter<T>> filters;

    public Filters$OrFilter(@Nullable List<Filter<T>> filters) {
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
