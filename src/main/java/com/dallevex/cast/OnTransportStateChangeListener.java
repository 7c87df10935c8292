/*
 * Single-method callback, usable as a lambda, that receives the new TransportState.
 */
package com.dallevex.cast;

/**
 * @Description 播放状态回调
 */
public interface OnTransportStateChangeListener {
    void onTransportStateChanged(TransportState transportState);
}
