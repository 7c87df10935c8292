/*
 * Single-method predicate over values of T that is also Serializable.
 */
package com.duowan.kiwi.filter;

import java.io.Serializable;

public interface Filter<T> extends Serializable {

    boolean accept(T value);
}
