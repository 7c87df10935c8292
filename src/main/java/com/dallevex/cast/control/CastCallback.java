/*
 * Generic callback delivering a typed result with a numeric code and message.
 */
package com.dallevex.cast.control;

public interface CastCallback<T> {
    void onCastCallback(T success, int code, String message);
}
