/*
 * Listener pair that reports success or failure of an operation without passing any data.
 */
package com.duowan.live.virtual.listener;

public interface VirtualLiveBaseListener {

    void onFail();

    void onSuccess();

}
