/*
 * Receives a string response keyed by uid, plus log messages.
 */
package com.sydarel.inter;

public interface IIHuyaAuthMgrCallBack {
    void onReceiveCallBack(long uid, String resp);

    void log(String msg);
}
