package com.dallevex.mtp.hyns.api;

/**
 * 一次长连接请求
 */
public interface Call {

    void enqueue(Callback callback);

    void cancel();
}
