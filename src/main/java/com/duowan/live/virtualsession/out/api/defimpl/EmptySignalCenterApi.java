/*
 * Implements SignalCenterApi with every method empty. Registering, unregistering and all four send
 * variants do nothing, so any signal sent through it is dropped and no receiver is ever called.
 */
package com.duowan.live.virtualsession.out.api.defimpl;

import com.dallevex.live.common.api.signal.SignalCenterApi;

public class EmptySignalCenterApi implements SignalCenterApi {
    @Override
    public <T> void register(T o) {

    }

    @Override
    public <T> void unregister(T o) {

    }

    @Override
    public <T> void send(T t) {

    }

    @Override
    public <T> void send(T t, int type) {

    }

    @Override
    public <T> void send(T t, int type, String threadName) {

    }

    @Override
    public <T> void send(T t, Object data) {

    }
}
