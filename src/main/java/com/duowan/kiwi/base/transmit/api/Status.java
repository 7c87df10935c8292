/*
 * Connection states: not yet initialised, connected or disconnected.
 */
package com.duowan.kiwi.base.transmit.api;

public enum Status {
    UnInit,
    Connected,
    DisConnected
}
