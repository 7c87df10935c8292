package com.dallevex.mtp.hyns;

/**
 * 编码好的请求：服务名、函数名和请求体
 */
public class NSRequest {
    public final String servant;
    public final String func;
    public final byte[] body;

    public NSRequest(String servant, String func, byte[] body) {
        this.servant = servant;
        this.func = func;
        this.body = body;
    }
}
