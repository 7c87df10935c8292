/*
 * Holds only a callback interface that delivers a response as a byte array.
 */
package com.sydarel;

public class HuyaAuthTcpNet {
    public interface TcpCallBack {
        void TcpCallBackResponse(byte[] datas);
    }

}
