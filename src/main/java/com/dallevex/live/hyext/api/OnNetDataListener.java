/*
 * Generic network result callback with a typed value on success, or a Throwable.
 */
package com.dallevex.live.hyext.api;

public interface OnNetDataListener<T> {
    void onSuccess(T t);

    void onError(Throwable e);
}
