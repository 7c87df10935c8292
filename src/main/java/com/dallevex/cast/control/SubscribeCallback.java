/*
 * Receives the result of subscribing to a device, plus any error.
 */
package com.dallevex.cast.control;

public interface SubscribeCallback {

    void onSubscribeResult(Device service, boolean success, Exception error);
}
