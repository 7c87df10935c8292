/*
 * Notified with a connection state and an accompanying integer code.
 */
package com.duowan.kiwi.base.transmit.api;

public interface StatusWatcher {
    void onStatus(Status status, int code);
}
