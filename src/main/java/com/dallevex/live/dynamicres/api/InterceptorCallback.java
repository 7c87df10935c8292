/*
 * Generic single-method callback that receives one result value of type T.
 */
package com.dallevex.live.dynamicres.api;

public interface InterceptorCallback<T> {
    void onCallback(T iCallFragment);
}
