/*
 * Single-method callback that delivers one result of type T, so callers can pass a lambda.
 */
package com.duowan.kiwi.api;

public interface OldInterceptorCallback<T> {
    void onCallback(T t);
}
