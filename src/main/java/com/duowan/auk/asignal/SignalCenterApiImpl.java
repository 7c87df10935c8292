/*
 * Adapts the SignalCenterApi interface to the static SignalCenter methods. Each call is forwarded
 * unchanged, except that integer ordinals are first turned into SignalType constants.
 */
package com.duowan.auk.asignal;

import com.duowan.auk.signal.SignalType;
import com.dallevex.live.common.api.signal.SignalCenterApi;

public class SignalCenterApiImpl implements SignalCenterApi {

    @Override
    public <T> void register(T object) {
        SignalCenter.register(object);
    }

    @Override
    public <T> void send(T object) {
        SignalCenter.send(object);
    }

    @Override
    public <T> void unregister(T object) {
        SignalCenter.unregister(object);
    }

    @Override
    public <T> void send(T object, Object data) {
        SignalCenter.send(object, data);
    }

    @Override
    public <T> void send(T object, int ordinal) {
        // The ordinal indexes SignalType.values(), so a value below zero or at least the enum size
        // throws ArrayIndexOutOfBoundsException.
        SignalCenter.send(object, SignalType.values()[ordinal]);
    }

    @Override
    public <T> void send(T object, int ordinal, String callback) {
        SignalCenter.send(object, SignalType.values()[ordinal], callback);
    }
}
