/*
 * Delivers a reply's bytes, byte count, response code and error code.
 */
package com.sydarel.inter;

public interface IIHttpCallBack {
    void onResponse(byte[] respData, int respSize, int rspCode, int errorCode);
}
