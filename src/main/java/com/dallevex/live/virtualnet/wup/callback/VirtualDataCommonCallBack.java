/*
 * Generic callback for one response of type T, or a failure without details.
 */
package com.dallevex.live.virtualnet.wup.callback;

public interface VirtualDataCommonCallBack<T> {

    void onResponse(T rsp);

    void onFail();
}
