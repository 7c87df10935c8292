/*
 * Sends bytes by message id and uid, receives replies, and logs.
 */
package com.sydarel.inter;

public interface IIHuyaAuthCoreCallBack {
    void sendNet(long msgId, int uid, byte[] data);

    void receiveMsg(long msgId, byte[] respData);

    void log(String msg);
}
