/*
 * The lifecycle states of the dev socket connection, which LZWebSocket.isConnecting checks.
 */
package com.dallevex.lizard.nodemanager.Dev;

public enum LZReadyState {
    CONNECTING,
    OPEN,
    CLOSING,
    CLOSED;
}
