/*
 * Looks up an API implementation by its class, generic over the returned type.
 */
package com.dallevex.live.room.api;

public interface ILiveApiOption {
    <T> T getApi(Class<T> clazz);
}
