package com.duowan.kiwi.filter;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Accepts only if every filter accepts. It stops at the first rejection, and a null or empty list
 * accepts everything.
 */
public class Filters$AndFilter<T> implements Filter<T> {
    @Nullable
    public final List<Filter<T>> filters;

    public Filters$AndFilter(@Nullable List<Filter<T>> filters) {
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
