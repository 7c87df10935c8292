/*
 * Event bus: register listeners, unregister them, and send events with optional extras.
 */
package com.dallevex.live.common.api.signal;

public interface SignalCenterApi {
    <T> void register(T listener);

    <T> void unregister(T listener);

    <T> void send(T event, Object extramsg);

    <T> void send(T event);

    <T> void send(T event, int cmd);

    <T> void send(T event, int cmd, String name);

}
