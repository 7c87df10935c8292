/*
 * Callback that receives a pushed message with its numeric message type.
 */
package com.duowan.kiwi.base.transmit.api;

public interface IPushWatcher {
    void onCastPush(int msgType, Object msg);
}
