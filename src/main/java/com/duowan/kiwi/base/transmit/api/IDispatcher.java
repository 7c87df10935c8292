/*
 * Callback that receives a command code, a raw payload and a transport type tag.
 */
package com.duowan.kiwi.base.transmit.api;

public interface IDispatcher {
    void onTransmit(int cmd, byte[] bytes, int type);
}
